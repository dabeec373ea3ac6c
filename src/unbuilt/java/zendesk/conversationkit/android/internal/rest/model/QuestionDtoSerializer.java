/*
 * Supplies a KSerializer by returning MessageListResponseDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class QuestionDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return MessageListResponseDtoSerializer.INSTANCE;
    }
}
