package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning GalleryDtoSerializer.INSTANCE, unchanged.
 */
public final class HistoryDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return GalleryDtoSerializer.INSTANCE;
    }
}
