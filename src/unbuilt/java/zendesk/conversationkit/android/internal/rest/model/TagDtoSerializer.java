/*
 * Supplies a KSerializer by returning SourceDtoSerializer.INSTANCE unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class TagDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SourceDtoSerializer.INSTANCE;
    }
}
