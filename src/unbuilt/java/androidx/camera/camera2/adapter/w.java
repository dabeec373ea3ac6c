/*
 * Adapts a platform capture-session callback to CameraX's CameraCaptureCallback type by holding it
 * unchanged in field a.
 */
package androidx.camera.camera2.adapter;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.CameraCaptureCallback;

public final class w extends CameraCaptureCallback {
    public final CameraCaptureSession.CaptureCallback a;

    public w(CameraCaptureSession.CaptureCallback captureCallback) {
        this.a = captureCallback;
    }
}
