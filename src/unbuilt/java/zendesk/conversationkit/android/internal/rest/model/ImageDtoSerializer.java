package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning HighlightDtoSerializer.INSTANCE, unchanged.
 */
public final class ImageDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return HighlightDtoSerializer.INSTANCE;
    }
}
