/*
 * Keeps the result passed on resume and a label, then re-enters collector.emit with a null value
 * and itself as the continuation.
 */
package com.valnetia.mobilewidget.repository.impl

import androidx.camera.camera2.adapter.W

class EmitStateContinuation(
    @JvmField val collector: W,
    continuation: kotlin.coroutines.d<Any?>
) : kotlin.coroutines.jvm.internal.c(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the sign bit of label is forced on; the other bits stay as they were.
        label =
            label or Int.MIN_VALUE
        return collector.emit(
            null,
            this
        )
    }
}
