package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning OrderDtoSerializer.INSTANCE, unchanged.
 */
public final class ParticipantDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return OrderDtoSerializer.INSTANCE;
    }
}
