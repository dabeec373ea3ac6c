// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.usecase

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation holding the suspended state of [PaymentUseCase.resume].
 */
class UseCaseContinuation2(
    val owner: PaymentUseCase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * firstOperand and resumePoint keep resume's local value and its resume position while
     * suspended.
     */
    var firstOperand: Any? = null
    var resumePoint: Int = 0
    var snapshot: Result<Any?> = Result.success(null)
    var flags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        snapshot = result
        // Stores the result and sets the sign bit, keeping the lower flag bits, before re-entering
        // resume.
        flags = flags or Int.MIN_VALUE
        return owner.resume(this)
    }
}
