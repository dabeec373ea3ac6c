package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning JoinDtoSerializer.INSTANCE unchanged.
 */
public final class KeyDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return JoinDtoSerializer.INSTANCE;
    }
}
