package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning TextDtoSerializer.INSTANCE, unchanged.
 */
public final class DisplayDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return TextDtoSerializer.INSTANCE;
    }
}
