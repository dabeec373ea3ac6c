/*
 * Saves the resume point of a suspended emit on source. On resumption it stores the result, flags
 * label and re-enters source.emit with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.camera.camera2.pipe.compat.G
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CameraFlowEmitContinuation(
    private val source: G,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * Neither collector nor value is read or written inside this class.
     */
    var collector: FlowCollector<*>? = null

    var result: Result<Any?> = Result.success(null)

    /**
     * For example, label 1 becomes 0x80000001 after the OR below, and its low bits keep the step
     * index.
     */
    var label: Int = 0

    var value: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells emit to reuse this continuation.
        label = label or Integer.MIN_VALUE
        return source.emit(null, this)
    }
}
