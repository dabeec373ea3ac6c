// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.repository.impl.RepositoryImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation holding the suspended state of [RepositoryStep.resumeStep].
 */
class RepositoryStepContinuation(
    val owner: RepositoryStep,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    /**
     * These fields keep resumeStep's values while it is suspended.
     */
    var repository: RepositoryImpl? = null
    var snapshot: Result<Any?> = Result.success(null)
    var flags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        snapshot = result
        // Sets the sign bit but keeps the lower bits. The result is stored first so resumeStep can
        // read it on re-entry.
        flags = flags or Int.MIN_VALUE
        return owner.resumeStep(this)
    }
}
