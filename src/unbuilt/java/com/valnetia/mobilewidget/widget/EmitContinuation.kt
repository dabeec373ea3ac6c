/*
 * Resuming it stores result.value as received, without checking for failure, sets the top bit of
 * label and calls flowCollector.emit again with a null value and this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.widget

import com.valnetia.mobilewidget.ui.wallet.WalletFlowCollector

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of WalletFlowCollector.emit
class EmitContinuation(private val flowCollector: WalletFlowCollector,
                       completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE keeps the lower bits, e.g. label 2 becomes 0x80000002.
        label = label or Int.MIN_VALUE
        return flowCollector.emit(null, this)
    }
}
