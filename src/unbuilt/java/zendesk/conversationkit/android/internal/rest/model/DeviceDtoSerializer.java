package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning CardDtoSerializer.INSTANCE, unchanged.
 */
public final class DeviceDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return CardDtoSerializer.INSTANCE;
    }
}
