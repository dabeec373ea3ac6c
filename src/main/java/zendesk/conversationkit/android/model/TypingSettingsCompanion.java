/*
 * Hands callers the one shared TypingSettingsSerializer instance as the KSerializer for
 * TypingSettings.
 */
package zendesk.conversationkit.android.model;

import org.jetbrains.annotations.NotNull;

public final class TypingSettingsCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TypingSettingsSerializer.INSTANCE;
    }
}
