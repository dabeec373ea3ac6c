/*
 * Emits null through the wrapped source, ignores r, and returns that call's result.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import androidx.camera.camera2.pipe.compat.c0

public class CameraEmitContinuation(
    private val stateSource: c0,
) {
    public suspend operator fun invoke(r: Any?): Any? = stateSource.emit(null)
}
