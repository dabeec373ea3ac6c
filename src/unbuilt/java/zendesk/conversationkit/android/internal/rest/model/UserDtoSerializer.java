/*
 * Supplies a KSerializer by returning VisitorDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class UserDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return VisitorDtoSerializer.INSTANCE;
    }
}
