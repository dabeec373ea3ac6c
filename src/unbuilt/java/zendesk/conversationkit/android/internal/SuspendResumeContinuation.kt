/*
 * Keeps a label, a result and two untyped slots across suspensions; resuming stores the result and
 * passes this object back to owner's o with a null first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zendesk.conversationkit.android.internal

import io.sentry.android.core.internal.debugmeta.a
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResumeContinuation(
    private val owner: a,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var entries: ArrayList<*>? = null

    @JvmField var label = 0

    @JvmField var result: Any? = null
    @JvmField var state: ResultHolder? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing sets only the top bit and keeps the lower bits, so label 2 becomes 0x80000002.
        label = label or Int.MIN_VALUE
        return owner.o(null, this)
    }
}
