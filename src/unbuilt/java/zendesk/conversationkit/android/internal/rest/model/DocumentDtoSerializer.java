package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning UpdatePushTokenDtoSerializer.INSTANCE, unchanged.
 */
public final class DocumentDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return UpdatePushTokenDtoSerializer.INSTANCE;
    }
}
