/*
 * Returns TypingSettingsDtoSerializer.INSTANCE as the KSerializer for TypingSettingsDto.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class TypingSettingsDtoCompanion {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TypingSettingsDtoSerializer.INSTANCE;
    }
}
