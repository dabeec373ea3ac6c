/*
 * Maps a throwable to a FailedStatus reason and hands out ErrorModel's lazily created serializer.
 */
package zendesk.conversationkit.android.model;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

public final class ErrorModelCompanion {

    public static FailedStatus fromThrowable(Throwable t) {
        // HTTP 413: the uploaded content exceeds the server limit
        if (t instanceof retrofit2.HttpException && ((retrofit2.HttpException) t).code() == 413) {
            return new FailedStatus(FailureReason.CONTENT_TOO_LARGE);
        }
        // Every other case yields FailureReason.GENERAL, including an HttpException with code 500,
        // an IOException or a null throwable.
        return new FailedStatus(FailureReason.GENERAL);
    }

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((Lazy) ErrorModel.lazySerializer$delegate).getValue();
    }
}
