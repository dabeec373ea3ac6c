/*
 * Supplies a KSerializer by returning AttachmentPayloadSerializer.INSTANCE, unchanged.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

public final class AttachmentDtoSerializer {

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AttachmentPayloadSerializer.INSTANCE;
    }
}
