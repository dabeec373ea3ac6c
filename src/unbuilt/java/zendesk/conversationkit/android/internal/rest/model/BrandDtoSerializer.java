/*
 * Supplies a KSerializer by returning AddressDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class BrandDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AddressDtoSerializer.INSTANCE;
    }
}
