/*
 * Supplies a KSerializer by returning LocationDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class YearDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return LocationDtoSerializer.INSTANCE;
    }
}
