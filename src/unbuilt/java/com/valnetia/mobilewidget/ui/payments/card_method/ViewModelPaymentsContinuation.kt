/*
 * Resume point for viewModel.loadPayments. When resumed, it saves the result, marks label and
 * calls loadPayments again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.ui.payments.card_method

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ViewModelPaymentsContinuation(
    private val viewModel: CardMethodViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    /**
     * The OR below keeps the low bits, so step 1 becomes 0x80000001.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspending call to reuse this continuation.
        label = label or Integer.MIN_VALUE
        return viewModel.loadPayments(this)
    }
}
