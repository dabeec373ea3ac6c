package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning AppUserDtoSerializer.INSTANCE, unchanged.
 */
public final class HelpDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AppUserDtoSerializer.INSTANCE;
    }
}
