/*
 * Runnable that reports a request to a CameraCaptureCallback as started or cancelled, converting
 * the request through l.c first.
 */
package androidx.camera.camera2.impl;

import androidx.camera.core.impl.CameraCaptureCallback;

public final class e implements Runnable {
    public final CameraCaptureCallback b;
    public final l c;
    public final androidx.camera.camera2.pipe.n0 d;
    public final int a;

    public e(CameraCaptureCallback cameraCaptureCallback, l cameraState, androidx.camera.camera2.pipe.n0 request, int kind) {
        this.a = kind;
        this.b = cameraCaptureCallback;
        this.c = cameraState;
        this.d = request;
    }

    @Override
    public final void run() {
        int i = this.a;
        switch (i) {
            case 0:
                // getClass throws NullPointerException if cameraState is null, before the callback
                // is reached.
                this.c.getClass();
                this.b.onCaptureStarted(l.c(this.d));
                break;
            // Any kind other than 0 reports a cancellation.
            default:
                this.c.getClass();
                this.b.onCaptureCancelled(l.c(this.d));
                break;
        }
    }
}
