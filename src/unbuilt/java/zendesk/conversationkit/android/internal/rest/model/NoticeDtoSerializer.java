package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning MetadataDtoSerializer.INSTANCE, unchanged.
 */
public final class NoticeDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MetadataDtoSerializer.INSTANCE;
    }
}
