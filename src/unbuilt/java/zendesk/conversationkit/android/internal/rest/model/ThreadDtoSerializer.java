/*
 * Supplies a KSerializer by returning MessageSourceDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class ThreadDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MessageSourceDtoSerializer.INSTANCE;
    }
}
