/*
 * Supplies a KSerializer by returning SendFieldSelectDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class WidgetDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SendFieldSelectDtoSerializer.INSTANCE;
    }
}
