package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning KitDtoSerializer.INSTANCE, unchanged.
 */
public final class LocationDtoSerializer2 {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return KitDtoSerializer.INSTANCE;
    }
}
