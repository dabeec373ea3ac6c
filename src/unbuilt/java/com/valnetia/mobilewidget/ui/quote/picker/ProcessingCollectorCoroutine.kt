/*
 * Resumes a suspended SwitchingFlowCollector.emit call: it keeps the resumed value in result,
 * marks label with its sign bit and re-enters emit with itself as the continuation. The
 * suppression at the top allows reading Result.value, which is internal to the standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.ui.quote.picker

import com.valnetia.mobilewidget.ui.payments.processing.SwitchingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the collector's suspending emit; resuming re-enters emit with this frame.
class ProcessingCollectorCoroutine(private val flow: SwitchingFlowCollector, c: Continuation<Any?>?) : ContinuationImpl(c) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit changes, so the low bits of label are kept; a label of 2 becomes
        // -2147483646.
        label = label or Integer.MIN_VALUE
        // The cast exposes emit as a plain function so this frame can be passed as its
        // continuation, with null as the value.
        @Suppress("UNCHECKED_CAST")
        val emit = flow::emit as (Any?, Continuation<Any?>) -> Any?
        return emit(null, this)
    }
}
