// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.repository.impl

import androidx.camera.camera2.adapter.W
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [W.emit]: keeps the resumed result and marks the label before re-entering emit. */
internal class AdapterEmitContinuation(
    @JvmField val adapter: W,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure stays wrapped inside the stored value here and is not thrown at this point.
        this.result = result.value
        // The sign bit flags a resumption while the step stays in the low bits; label 2 becomes
        // Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return adapter.emit(null, this)
    }
}
