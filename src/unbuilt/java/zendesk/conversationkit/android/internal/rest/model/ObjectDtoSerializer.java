package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning NoteDtoSerializer.INSTANCE, unchanged.
 */
public final class ObjectDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return NoteDtoSerializer.INSTANCE;
    }
}
