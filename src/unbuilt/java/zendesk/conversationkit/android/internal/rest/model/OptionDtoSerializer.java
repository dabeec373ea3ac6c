package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a KSerializer by returning NotificationDtoSerializer.INSTANCE, unchanged.
 */
public final class OptionDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return NotificationDtoSerializer.INSTANCE;
    }
}
