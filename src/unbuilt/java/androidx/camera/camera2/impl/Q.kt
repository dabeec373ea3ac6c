/*
 * A continuation object for the suspending method p on Y, holding p's locals in its fields while p
 * is suspended. When resumed, invokeSuspend stores the result, sets the high bit of state and
 * calls p again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.camera2.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class Q(private val owner: Y, completion: ContinuationImpl) : ContinuationImpl(completion) {
    /**
     * These fields keep p's values across a suspension, because p is re-entered only with null and
     * zero arguments.
     */
    var items: List<*>? = null
    var sessionState: r? = null
    var graphHandle: AutoCloseable? = null
    var result: Any? = null
    var savedIndex: Int = 0
    var savedCount: Int = 0
    var savedPhase: Int = 0
    var startDelay: Long = 0L
    var hasDelay: Boolean = false
    var graphSession: Y? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit tells the owner that this is a resumption, not a fresh call.
        this.state = this.state or Integer.MIN_VALUE
        // Whatever p returns, either its final value or a suspension marker, goes straight back to
        // the caller that resumed this continuation.
        return this.owner.p(null, 0, 0L, null, false, this)
    }
}
