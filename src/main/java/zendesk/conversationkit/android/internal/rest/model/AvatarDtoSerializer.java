/*
 * Supplies a KSerializer by returning the instance held in ActivityDataDtoSerializer.INSTANCE,
 * unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class AvatarDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ActivityDataDtoSerializer.INSTANCE;
    }
}
