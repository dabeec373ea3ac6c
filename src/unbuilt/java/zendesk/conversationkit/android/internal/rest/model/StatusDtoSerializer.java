/*
 * Supplies a KSerializer by returning RatingDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class StatusDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return RatingDtoSerializer.INSTANCE;
    }
}
