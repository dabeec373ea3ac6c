package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning DateDtoSerializer.INSTANCE unchanged.
 */
public final class EventDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DateDtoSerializer.INSTANCE;
    }
}
