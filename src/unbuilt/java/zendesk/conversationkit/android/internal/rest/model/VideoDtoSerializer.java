/*
 * Supplies a KSerializer by returning WebhookDtoSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class VideoDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return WebhookDtoSerializer.INSTANCE;
    }
}
