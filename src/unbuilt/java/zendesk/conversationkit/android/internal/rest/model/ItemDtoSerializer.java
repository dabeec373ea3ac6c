package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning SendMessageRequestDtoSerializer.INSTANCE, unchanged.
 */
public final class ItemDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SendMessageRequestDtoSerializer.INSTANCE;
    }
}
