package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning DetailDtoSerializer.INSTANCE, unchanged.
 */
public final class EmailDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return DetailDtoSerializer.INSTANCE;
    }
}
