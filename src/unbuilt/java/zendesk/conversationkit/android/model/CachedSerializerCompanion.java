/*
 * Returns the serializer held in ConversationType's lazy delegate, so it is built on the first
 * call and the same one is reused afterwards.
 */
package zendesk.conversationkit.android.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CachedSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ConversationType.$cachedSerializer$delegate.getValue();
    }
}
