/*
 * Resumes a suspended MappingFlowCollector emit call. On resumption it stores the result, sets the
 * sign bit of label, and calls emit again with a null value and itself as the continuation.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation(
    private val collector: MappingFlowCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
