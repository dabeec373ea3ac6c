/*
 * Supplies a KSerializer by returning VersionDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class UrlDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return VersionDtoSerializer.INSTANCE;
    }
}
