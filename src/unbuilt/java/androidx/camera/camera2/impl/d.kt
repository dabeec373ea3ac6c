/*
 * A Runnable that delivers one capture-start or readout-start notification to the callback held in
 * b.a, with a choosing which.
 */
package androidx.camera.camera2.impl

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.adapter.w

class d : Runnable {
    @JvmField val a: Int
    @JvmField val b: w
    @JvmField val c: CameraCaptureSession
    @JvmField val d: CaptureRequest
    @JvmField val e: Long
    @JvmField val f: Long

    constructor(
        callbackHolder: w,
        session: CameraCaptureSession,
        request: CaptureRequest,
        timestamp: Long,
        frameNumber: Long,
        callbackType: Int
    ) {
        this.a = callbackType
        this.b = callbackHolder
        this.c = session
        this.d = request
        this.e = timestamp
        this.f = frameNumber
    }

    override fun run() {
        // A callbackType of 0 calls onCaptureStarted and every other value calls onReadoutStarted,
        // each with the session, request, timestamp and frame number kept from the constructor.
        when (a) {
            0 -> b.a
                .onCaptureStarted(c, d, e, f)

            else -> b.a
                .onReadoutStarted(c, d, e, f)
        }
    }
}
