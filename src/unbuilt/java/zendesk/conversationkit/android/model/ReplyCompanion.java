/*
 * Returns the shared ReplyItemSerializer instance on every call and holds no state of its own.
 */
package zendesk.conversationkit.android.model;

import org.jetbrains.annotations.NotNull;

public final class ReplyCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return ReplyItemSerializer.INSTANCE;
    }
}
