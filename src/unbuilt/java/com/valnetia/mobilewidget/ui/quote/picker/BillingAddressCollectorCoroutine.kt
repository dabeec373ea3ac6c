/*
 * Resumes a suspended FilteringCollector.emit call by storing the resumed value in result, setting
 * the top bit of label and calling emit again with this object as its continuation. The file-level
 * suppression lets the code read Result.value, which is internal to the standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.ui.quote.picker

import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.FilteringCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the collector's suspending emit; resuming re-enters emit with this frame.
class BillingAddressCollectorCoroutine(private val flow: FilteringCollector, c: Continuation<Any?>?) : ContinuationImpl(c) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and leaves the low bits as they
        // were, so label 1 becomes -2147483647.
        label = label or Integer.MIN_VALUE
        // The bound reference is cast to a plain two-argument function so that emit can receive
        // this object as its continuation, with null passed as the value.
        @Suppress("UNCHECKED_CAST")
        val emit = flow::emit as (Any?, Continuation<Any?>) -> Any?
        return emit(null, this)
    }
}
