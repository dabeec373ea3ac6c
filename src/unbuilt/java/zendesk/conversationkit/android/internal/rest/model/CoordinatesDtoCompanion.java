package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Returns LabelDtoSerializer.INSTANCE as the KSerializer for CoordinatesDto.
 */
public final class CoordinatesDtoCompanion {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return LabelDtoSerializer.INSTANCE;
    }
}
