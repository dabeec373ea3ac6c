/*
 * Runnable that forwards one progressed capture result, with its session and request, to the
 * callback held in the wrapper's a field.
 */
package androidx.camera.camera2.impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class g implements Runnable {
    public final int a;
    /**
     * Its a field is the callback that receives the progress report.
     */
    public final androidx.camera.camera2.adapter.w b;
    public final CameraCaptureSession c;
    public final CaptureRequest d;
    public final CaptureResult e;

    public g(androidx.camera.camera2.adapter.w captureCallbackWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult, int kind) {
        this.a = kind;
        this.b = captureCallbackWrapper;
        this.c = cameraCaptureSession;
        this.d = captureRequest;
        this.e = captureResult;
    }

    @Override
    public final void run() {
        int i = this.a;
        androidx.camera.camera2.adapter.w captureCallbackWrapper = this.b;
        CameraCaptureSession cameraCaptureSession = this.c;
        CaptureRequest captureRequest = this.d;
        CaptureResult captureResult = this.e;
        // Both branches make the same onCaptureProgressed call with the same three arguments, so
        // the stored kind does not change the outcome.
        switch (i) {
            case 0:
                captureCallbackWrapper.a.onCaptureProgressed(cameraCaptureSession, captureRequest, captureResult);
                break;
            default:
                captureCallbackWrapper.a.onCaptureProgressed(cameraCaptureSession, captureRequest, captureResult);
                break;
        }
    }
}
