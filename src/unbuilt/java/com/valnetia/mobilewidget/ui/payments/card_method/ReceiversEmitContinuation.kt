/*
 * Resume point for a suspended collector.emit. On resumption it keeps the result, marks label's
 * top bit and passes itself back into collector.emit with null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.ui.payments.card_method

import com.valnetia.mobilewidget.ui.TransformCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReceiversEmitContinuation(
    private val collector: TransformCollector<*>,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    /**
     * The low bits keep the step index through the OR below, so 1 becomes 0x80000001.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells emit to reuse this continuation.
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
