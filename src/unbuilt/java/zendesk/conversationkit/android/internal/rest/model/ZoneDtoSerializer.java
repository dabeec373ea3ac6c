/*
 * Supplies a KSerializer by returning YieldDtoSerializer.INSTANCE unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class ZoneDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return YieldDtoSerializer.INSTANCE;
    }
}
