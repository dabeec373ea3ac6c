@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.ui.payments.card_method

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume point for CardMethodViewModel.refreshState on target. When resumed, it stores the result,
 * marks label and calls refreshState again with target, null and itself.
 */
internal class ViewModelResumeContinuation(
    private val target: CardMethodViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * This class never reads or writes this field.
     */
    var viewModel: CardMethodViewModel? = null

    var result: Result<Any?> = Result.success(null)

    /**
     * The low bits keep the step index through the OR below; for example, 2 becomes 0x80000002.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspending call to reuse this continuation.
        label = label or Integer.MIN_VALUE
        return CardMethodViewModel.refreshState(target, null, this)
    }
}
