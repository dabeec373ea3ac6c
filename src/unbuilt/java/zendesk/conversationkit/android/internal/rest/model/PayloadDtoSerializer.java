package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning OutcomeDtoSerializer.INSTANCE, unchanged.
 */
public final class PayloadDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return OutcomeDtoSerializer.INSTANCE;
    }
}
