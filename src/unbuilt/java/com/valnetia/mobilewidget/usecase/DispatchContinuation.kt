// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.usecase

import androidx.compose.runtime.snapshots.n
import com.valnetia.mobilewidget.model.response.Order
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation holding the suspended state of [RepositoryStep.processFlows].
 */
class DispatchContinuation(
    val owner: RepositoryStep,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    /**
     * Bit flags; invokeSuspend sets the top bit (Int.MIN_VALUE) on every resume before re-entering
     * processFlows.
     */
    var flags: Int = 0
    var session: SessionState? = null
    var current: Order? = null
    var bytes: n? = null
    var snapshot: Result<Any?> = Result.success(null)

    /**
     * Saves the resume result in snapshot, marks flags, then calls processFlows with null
     * arguments and this continuation, so the saved fields carry the state between suspensions.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        snapshot = result
        flags = flags or Int.MIN_VALUE
        return owner.processFlows(null, null, null, this)
    }
}
