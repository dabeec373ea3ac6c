/*
 * Carries the state of a suspended loadTransaction call. On each resume, the resumed value is
 * stored in result, the sign bit of label is set, and loadTransaction is re-entered with null as
 * its first argument and this object as its continuation. The spilled fields keep the use case and
 * transaction across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.model.response.Transaction
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes PaymentUseCase.loadTransaction; ContinuationImpl is internal to the standard library.
class LoadTransactionContinuation(
    val continuation: PaymentUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var spilledUseCase: PaymentUseCase? = null
    var spilledTransaction: Transaction? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return continuation.loadTransaction(null, this)
    }
}
