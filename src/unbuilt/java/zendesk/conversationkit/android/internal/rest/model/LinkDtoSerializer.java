package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning KeywordDtoSerializer.INSTANCE, unchanged.
 */
public final class LinkDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return KeywordDtoSerializer.INSTANCE;
    }
}
