package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning MediaDtoSerializer.INSTANCE unchanged.
 */
public final class NameDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MediaDtoSerializer.INSTANCE;
    }
}
