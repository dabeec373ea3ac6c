/*
 * Runnable that either starts the QR camera or reports a scan failure. Kind 0 and every kind above
 * 1 start the camera controller; kind 1 shows a translated error toast and closes the activity.
 */
package com.valnetia.mobilewidget.ui.qrcode;

import android.widget.Toast;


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
                activity.cameraController.start();
                return;
            }
            case 1: {
                int flag = ScanQrActivity.DEFAULT_FLAG;
                // Duration 0 is Toast.LENGTH_SHORT, and the text is the session's translation of
                // the scan error key.
                Toast.makeText(activity, activity.sessionLazy.getValue().translate("mobsdk.scan_qr_error"), 0).show();
                activity.finish();
                return;
            }
            default: {
                int flag = ScanQrActivity.DEFAULT_FLAG;
                activity.cameraController.start();
                return;
            }
        }
    }
}
