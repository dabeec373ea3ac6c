/*
 * Receives activity results for the QR scanner, with kind deciding how the result object is read.
 * Kind 0 treats it as the camera permission answer, and any other kind treats it as the Uri of a
 * picked image. A granted permission starts the camera through ScanQrStartTask, a refused one
 * closes the screen, and a picked image is scanned in a coroutine.
 */
package com.valnetia.mobilewidget.ui.qrcode;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.valnetia.mobilewidget.databinding.ScannerFragmentBinding;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScanQrResultCallback implements ActivityResultCallback {
    public final int kind;
    public final ScanQrActivity activity;

    public ScanQrResultCallback(ScanQrActivity scanQrActivity, int kind) {
        this.kind = kind;
        this.activity = scanQrActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        final ScanQrActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Camera permission result
                Boolean isGranted = (Boolean) obj;
                int flag = ScanQrActivity.DEFAULT_FLAG;
                if (isGranted.booleanValue()) {
                    ScannerFragmentBinding binding = (ScannerFragmentBinding) activity.requireContentView();
                    // Posting to previewView defers the camera start to the view's queued work on
                    // the UI thread, rather than running it inside the result callback;
                    // ScanQrStartTask kind 2 starts the camera controller.
                    binding.previewView.post(new ScanQrStartTask(activity, 2));
                    return;
                }
                activity.finish();
                return;
            }
            default: {
                // Picked image result
                Uri uri = (Uri) obj;
                int flag = ScanQrActivity.DEFAULT_FLAG;
                // A null Uri, as when nothing was picked, does nothing and leaves the scanner
                // open.
                if (uri != null) {
                    QrImageScanCoroutine scan = new QrImageScanCoroutine(uri, activity);
                    // The lifecycle scope ties the scan to the activity, so the coroutine is
                    // cancelled if the activity is destroyed first.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scan::invoke);
                    return;
                }
                return;
            }
        }
    }
}
