package com.valnetia.mobilewidget.ui.qrcode;

import android.widget.Toast;

import androidx.camera.lifecycle.h;

import com.google.common.util.concurrent.ListenableFuture;
import com.mr.flutter.plugin.filepicker.m;
import com.valnetia.mobilewidget.localization.LocalizedStrings;

/**
 * Camera start or error task for the scan screen, chosen by kind.
 */
public final class ScanQrStartTask implements Runnable {
    public final int kind;
    public final ScanQrActivity activity;

    public ScanQrStartTask(ScanQrActivity scanQrActivity, int kind) {
        this.kind = kind;
        this.activity = scanQrActivity;
    }

    @Override
    public final void run() {
        final ScanQrActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Requests the camera provider and binds it once it is ready
                int flag = ScanQrActivity.DEFAULT_FLAG;
                // Kind 0 and the default branch run the same steps, so changing one without the
                // other makes them behave differently.
                h cameraProvider = h.b;
                final ListenableFuture future = _COROUTINE.a.I(activity);
                future.addListener(new m(2, activity, future), androidx.core.app.d.d(activity));
                return;
            }
            case 1: {
                int flag = ScanQrActivity.DEFAULT_FLAG;
                // Duration 0 is Toast.LENGTH_SHORT. The screen closes right after the toast, so
                // scanning cannot be retried here.
                Toast.makeText(activity, ((LocalizedStrings) activity.localizedStrings.getValue()).translate("mobsdk.scan_qr_error"), 0).show();
                activity.finish();
                return;
            }
            default: {
                int flag = ScanQrActivity.DEFAULT_FLAG;
                h cameraProvider = h.b;
                final ListenableFuture future = _COROUTINE.a.I(activity);
                future.addListener(new m(2, activity, future), androidx.core.app.d.d(activity));
                return;
            }
        }
    }
}
