/*
 * Unwraps MessageContent's lazy holder, casting from Object, so the serializer is built on the
 * first request and then reused.
 */
package zendesk.conversationkit.android.model;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

public final class MessageContentCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((Lazy) MessageContent.supportedLazy$delegate).getValue();
    }
}
