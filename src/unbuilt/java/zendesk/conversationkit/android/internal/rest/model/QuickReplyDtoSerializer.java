/*
 * Supplies a KSerializer by returning AuthorDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class QuickReplyDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AuthorDtoSerializer.INSTANCE;
    }
}
