/*
 * Supplies a KSerializer by returning DisplaySettingsDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class TimestampDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DisplaySettingsDtoSerializer.INSTANCE;
    }
}
