/*
 * A continuation that, when resumed, saves the incoming result and flags its label, then calls the
 * collector's emit again, passing null and itself.
 */
package com.valnetia.mobilewidget

import androidx.camera.camera2.pipe.compat.G
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation2(
    @JvmField val collector: G,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells emit that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
