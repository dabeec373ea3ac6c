package com.valnetia.mobilewidget.ui.qrcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.ui.core.OverlayState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a bitmap from [uri] on the IO dispatcher and scans it for a QR code;
 * puts the overlay into the error state when loading fails.
 */
internal class QrImageScanCoroutine(
    val uri: Uri,
    val activity: ScanQrActivity
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmapResult = runCatching {
            withContext(Dispatchers.IO) {
                activity.contentResolver.openInputStream(uri)!!.use { requireNotNull(BitmapFactory.decodeStream(it)) }
            }
        }
        // If loading fails, the overlay shows the error state and no scan is attempted.
        if (bitmapResult.exceptionOrNull() != null) {
            (activity.requireContentView().overlayView).setMode(OverlayState.ERROR)
        } else {
            val bitmap = bitmapResult.getOrNull() as Bitmap
            val scanner = activity.cameraController
            val onError = SwitchAction(activity, 8)
            // Decoded text reaches onQrScanSuccess, the same handler the live camera uses; a
            // picture without a code, or a failed read, goes to onError.
            scanner.scan(bitmap, onError)
        }
    }
}
