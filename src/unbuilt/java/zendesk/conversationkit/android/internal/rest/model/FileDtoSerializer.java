package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning EntityDtoSerializer.INSTANCE, unchanged.
 */
public final class FileDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return EntityDtoSerializer.INSTANCE;
    }
}
