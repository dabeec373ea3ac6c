/*
 * Runs ScanQrActivity standalone with a translated title and the camera permission granted. It
 * feeds it gallery pictures through its GET_CONTENT request. picture() writes a white 240 by 240
 * PNG, with or without a QR code drawn from the wallet text. pick() clicks the gallery button,
 * answers the started request with the file's Uri, then keeps idling the main looper until the
 * activity finishes or about three seconds pass. A readable code finishes with RESULT_OK and the
 * text in EXTRA_QR_CODE. A picture without a code leaves the scanner open.
 */
package com.valnetia.mobilewidget.ui.qrcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The scan screen in its own host: a picture picked from the gallery is read for its QR code. */
@RunWith(RobolectricTestRunner::class)
class ScanQrActivityTest {
    /**
     * The text encoded in the picture. The same value must come back in the result extra.
     */
    private val wallet = "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"

    @Before
    fun setUp() {
        // The installed widget is not kept, so tearDown clears the manager's widget directly.
        ScreenTestWidget(mapOf("mobsdk.scan_qr_title" to "Scan the QR code")).install()
        // The scanner runs with the camera permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        ValnetiaWidgetManager.widget = null
    }

    private fun picture(withCode: Boolean): Uri {
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (withCode) {
            // The matrix has the same 240 by 240 size as the bitmap, so every set module maps to
            // one black pixel.
            val matrix = QRCodeWriter().encode(wallet, BarcodeFormat.QR_CODE, 240, 240)
            for (x in 0 until 240) for (y in 0 until 240) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        // A real file, so that Uri.fromFile gives a file Uri the activity can open.
        val file = File.createTempFile("qrcode", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun pick(activity: ScanQrActivity, uri: Uri) {
        activity.requireContentView().pickFromGalleryButton.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The gallery button must start a GET_CONTENT request. Its intent is the one the result is
        // sent back to.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Decoding finishes asynchronously. The loop runs at most 300 rounds of idling plus 10 ms
        // of sleep, and it stops early once the activity is finishing.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aPictureWithACodeGivesItsTextBack() {
        val activity = Robolectric.buildActivity(ScanQrActivity::class.java).setup().get()
        assertEquals("Scan the QR code", activity.requireContentView().titleText.text.toString())
        pick(activity, picture(withCode = true))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(wallet, shadowOf(activity).resultIntent.getStringExtra(ScanQrActivity.EXTRA_QR_CODE))
    }

    @Test
    fun aPictureWithoutACodeKeepsTheScannerOpen() {
        val activity = Robolectric.buildActivity(ScanQrActivity::class.java).setup().get()
        pick(activity, picture(withCode = false))
        // The loop ran until it timed out, and the scanner is still open.
        assertFalse(activity.isFinishing)
        // Back is the only way out after a picture with no code.
        activity.requireContentView().backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
