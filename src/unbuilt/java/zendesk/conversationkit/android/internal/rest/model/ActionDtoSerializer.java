/*
 * Supplies a KSerializer by returning FormResponseSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class ActionDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return FormResponseSerializer.INSTANCE;
    }
}
