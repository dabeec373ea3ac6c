package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning InputDtoSerializer.INSTANCE, unchanged.
 */
public final class IntentDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return InputDtoSerializer.INSTANCE;
    }
}
