package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning JobDtoSerializer.INSTANCE unchanged.
 */
public final class LocaleDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return JobDtoSerializer.INSTANCE;
    }
}
