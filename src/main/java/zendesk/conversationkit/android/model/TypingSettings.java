/*
 * Holds a single typing flag. It can be built directly, or by a deserializer that reports through
 * a bit mask which fields it read. Equality, hashing and the text form all depend only on that
 * flag.
 */
package zendesk.conversationkit.android.model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class TypingSettings {

    @NotNull
    public static final TypingSettingsCompanion Companion = new TypingSettingsCompanion();
    public final boolean enabled;

    public TypingSettings(int seen, boolean enabled) {
        // Bit 0 marks the flag as read. For example, seen=0 gives 0&1=0, so construction stops
        // with a missing-field error before the flag is stored.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, TypingSettingsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TypingSettings(enabled=");
        return sb.append(this.enabled).append(")").toString();
    }

    public TypingSettings(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TypingSettings) && this.enabled == ((TypingSettings) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }
}
