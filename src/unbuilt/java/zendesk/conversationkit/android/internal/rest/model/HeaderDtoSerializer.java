package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning HeadingDtoSerializer.INSTANCE, unchanged.
 */
public final class HeaderDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return HeadingDtoSerializer.INSTANCE;
    }
}
