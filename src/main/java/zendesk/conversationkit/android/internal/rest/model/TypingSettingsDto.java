/*
 * Holds one required typing flag as a kotlinx-serializable value class. The constructor checks the
 * presence mask before it stores anything. Two instances are equal exactly when their enabled
 * flags match.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class TypingSettingsDto {

    @NotNull
    public static final TypingSettingsDtoCompanion Companion = new TypingSettingsDtoCompanion();
    public final boolean enabled;

    // enabled is required; seenMask must have its bit set.
    public TypingSettingsDto(int seenMask, boolean enabled) {
        // Only bit 0 is tested; for example, seenMask 0 or 2 gives 0 here, so the missing-field
        // exception is raised with the expected mask 1 and the TypingSettingsDtoSerializer
        // descriptor.
        if (1 != (seenMask & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 1, TypingSettingsDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enabled = enabled;
    }

    @NotNull
    @Override
    public final String toString() {
        return new StringBuilder("TypingSettingsDto(enabled=").append(this.enabled).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypingSettingsDto)) {
            return false;
        }
        // Equality rests on enabled alone, which keeps it consistent with hashCode below.
        if (this.enabled != ((TypingSettingsDto) obj).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same single field as equals, so equal objects share a hash.
        return Boolean.hashCode(this.enabled);
    }
}
