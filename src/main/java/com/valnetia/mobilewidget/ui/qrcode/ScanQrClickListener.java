/*
 * Handles the QR scanner's clicks, with kind choosing the action. Kind 0 closes the activity, and
 * any other kind opens the image picker so a QR code can be read from a saved picture.
 */
package com.valnetia.mobilewidget.ui.qrcode;

import android.view.View;

public final class ScanQrClickListener implements View.OnClickListener {
    public final int kind;
    public final ScanQrActivity activity;

    public ScanQrClickListener(ScanQrActivity scanQrActivity, int kind) {
        this.kind = kind;
        this.activity = scanQrActivity;
    }

    @Override
    public final void onClick(View view) {
        final ScanQrActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int flag = ScanQrActivity.DEFAULT_FLAG;
                activity.finish();
                return;
            default:
                activity.getPickImageLauncher().launch("image/*");
                return;
        }
    }
}
