// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.ui.payments.processing

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the state for fragment.resolveCryptoTitle, and each resume re-enters that method with this
 * object.
 */
class PaymentProcessingContinuation(
    val fragment: PaymentProcessingFragment,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var label: Any? = null

    var tag: String? = null
    var result: Any? = null
    public var resumeState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a
        // resumeState of 2 becomes -2147483646.
        this.resumeState = this.resumeState or Integer.MIN_VALUE
        return fragment.resolveCryptoTitle(this)
    }
}
