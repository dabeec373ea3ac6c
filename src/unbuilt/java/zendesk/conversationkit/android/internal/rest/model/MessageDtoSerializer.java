package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning ListDtoSerializer.INSTANCE, unchanged.
 */
public final class MessageDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ListDtoSerializer.INSTANCE;
    }
}
