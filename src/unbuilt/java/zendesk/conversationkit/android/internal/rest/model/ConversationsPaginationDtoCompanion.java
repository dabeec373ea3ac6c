/*
 * Returns ConversationsPaginationDtoSerializer.INSTANCE as the KSerializer for the pagination DTO.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class ConversationsPaginationDtoCompanion {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ConversationsPaginationDtoSerializer.INSTANCE;
    }
}
