/*
 * Holds the state of a suspending call on SuspendOwner: each resume stores the incoming result,
 * sets the label's sign bit and passes itself back to the owner's process method so the call can
 * continue.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResumeContinuation(
    val owner: SuspendOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null

    var continuationState: ContinuationState? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the owner
        this.label = this.label or Int.MIN_VALUE
        return owner.process(null, null, this)
    }
}
