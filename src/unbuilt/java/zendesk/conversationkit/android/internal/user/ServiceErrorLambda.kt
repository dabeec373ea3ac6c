package zendesk.conversationkit.android.internal.user

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends on a cancellable continuation that never resumes normally.
 */
internal class ServiceErrorLambda(
    private val service: f,
    private val exception: Exception
) {

    /**
     * Fails with a [NullPointerException] once the continuation is set up.
     */
    suspend operator fun invoke(): Nothing =
        suspendCancellableCoroutine {
            // The block throws before resuming, so every call ends in a NullPointerException,
            // never a value.
            throw NullPointerException()
        }
}
