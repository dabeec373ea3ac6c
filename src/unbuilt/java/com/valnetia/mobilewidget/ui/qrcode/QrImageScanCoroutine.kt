package com.valnetia.mobilewidget.ui.qrcode

import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.camera2.adapter.G
import androidx.camera.camera2.pipe.compat.J1
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import com.valnetia.mobilewidget.CoroutineBlock
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.ui.core.OverlayState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a bitmap from [uri] on the IO dispatcher and scans it for a QR code;
 * puts the overlay into the error state when loading fails.
 */
class QrImageScanCoroutine(
    val uri: Uri,
    val activity: ScanQrActivity
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmapResult = runCatching {
            withContext(
                Dispatchers.IO,
                CoroutineBlock(uri, activity, null, 6) as suspend CoroutineScope.() -> Bitmap
            )
        }
        // If loading fails, the overlay shows the error state and no scan is attempted.
        if (bitmapResult.exceptionOrNull() != null) {
            (activity.requireContentView().overlayView).setMode(OverlayState.ERROR)
        } else {
            val bitmap = bitmapResult.getOrNull() as Bitmap
            val scanner = activity.cameraController
            // Decoded text reaches onQrScanSuccess, the same handler the live camera uses.
            val onSuccess = J1(1, activity, ScanQrActivity::class.java, "onQrScanSuccess",
                "onQrScanSuccess(Ljava/lang/String;)V", 0, 15)
            val onError = SwitchAction(activity, 8)
            // Rotation 0 is used because the bitmap is passed as it was loaded.
            val image = InputImage.fromBitmap(bitmap, 0)
            // The scanner is created on first access of the lazy and shared with the camera path.
            val task = ((scanner.f_3 as Lazy<*>).value as BarcodeScanner).process(image)
            val successHandler = G(18, onSuccess, onError)
            // Success goes through G, which receives onError as well. Task failures go straight to
            // onError.
            task.addOnSuccessListener(CallbackDispatcher(successHandler, 1))
                .addOnFailureListener(CallbackDispatcher(onError, 2))
        }
    }
}
