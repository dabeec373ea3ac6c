/*
 * Supplies this model's serializer by returning the shared DownloadingSerializer instance on every
 * call.
 */
package zendesk.conversationkit.android.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ActionCompanion2 {
    @NotNull
    public final KSerializer serializer() {
        return DownloadingSerializer.instance;
    }
}
