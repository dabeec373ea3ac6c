/*
 * Resumes WidgetUseCase.initialize: it stores the resume result and sets the sign bit of stateBox,
 * then re-enters initialize with itself so that call can tell a resumption from a first call. The
 * suppressions let it extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.model.response.Request2
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class QuoteRefreshContinuation(
    public val owner: WidgetUseCase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    public var stateOwner: WidgetUseCase? = null

    public var quoteResult: Request2? = null

    public var result: Result<Any?> = Result.success(null)

    public var stateBox: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the resumption so the suspended function reuses this continuation
        this.stateBox = this.stateBox or Int.MIN_VALUE
        return owner.initialize(this)
    }
}
