/*
 * Drives the scan overlay and reads QR codes from still bitmaps with zxing. start only sets the
 * overlay mode. scan calls decode, and routes the text to onSuccess and every other case to the
 * failure callback it is given.
 */
package com.valnetia.mobilewidget.ui.qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.valnetia.mobilewidget.ui.core.OverlayState
import com.valnetia.mobilewidget.ui.core.ValnetiaQrScannerOverlayView

/**
 * The scan screen's camera and QR reader. The camera is a device that this build has none of: [start] leaves the
 * overlay searching and no frame arrives, and no camera error reaches [onError]. A picture is read by zxing: its
 * text goes to [onSuccess]; no code, or a reader failure, goes to the caller's handler.
 */
internal class QrCameraController(
    private val overlayView: ValnetiaQrScannerOverlayView,
    private val onSuccess: (String) -> Unit,
    private val onError: () -> Unit,
) {
    fun start() {
        overlayView.setMode(OverlayState.SEARCHING)
    }

    /** The QR code's text in [bitmap], or null when it holds none. */
    fun decode(bitmap: Bitmap): String? {
        // One ARGB int per pixel, read row by row with the bitmap's width as the stride, in the
        // layout RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // HybridBinarizer turns the luminance into black and white before the reader looks for a
        // code.
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            // The hint restricts the reader to QR codes, so other barcode kinds in the picture are
            // not returned.
            MultiFormatReader().decode(image, mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE))).text
        } catch (e: NotFoundException) {
            // Only not-found becomes null; any other exception leaves decode and is caught in
            // scan.
            null
        }
    }

    /** Reads [bitmap] and reports what it found; [onFailure] hears of no code or a failed read. */
    fun scan(bitmap: Bitmap, onFailure: () -> Any?) {
        try {
            // onSuccess runs only with non-null text, and let returns non-null Unit, so success
            // never also calls onFailure. If onSuccess itself throws, the catch calls onFailure.
            decode(bitmap)?.let(onSuccess) ?: onFailure()
        } catch (e: Exception) {
            onFailure()
        }
    }
}
