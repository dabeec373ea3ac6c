/*
 * Runs the QR scan screen: live scanning starts only once the camera permission is granted, and a
 * gallery button lets the user pick an image instead. cameraController is built in bindContent
 * with onQrScanSuccess and showScanErrorAndFinish as its two outcomes, so it must exist before any
 * scan starts. A read code comes back to the caller as a RESULT_OK intent under EXTRA_QR_CODE, and
 * the screen then closes. The launchers are registered as fields, and the executor lives until
 * onDestroy shuts it down.
 */
package com.valnetia.mobilewidget.ui.qrcode

import android.os.Bundle
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.valnetia.mobilewidget.ui.core.OverlayState
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.ScannerFragmentBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Suppress("UNCHECKED_CAST")
internal class ScanQrActivity : BaseActivity<ScannerFragmentBinding>(ScreenType.MENU, true) {
    /**
     * Assigned in bindContent, so reading it any earlier throws
     * UninitializedPropertyAccessException; QrImageScanCoroutine also reads it to scan picked
     * images.
     */
    lateinit var cameraController: QrCameraController
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Launchers must be registered before the activity is STARTED, which is why this is a field
     * initializer; the granted flag goes to ScanQrResultCallback with kind 0.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), ScanQrResultCallback(this, 0) as ActivityResultCallback<Boolean>
    )

    /**
     * GetContent hands back the chosen content Uri, or null when the user backs out, to
     * ScanQrResultCallback with kind 1.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(), ScanQrResultCallback(this, 1) as ActivityResultCallback<Uri?>
    )

    override fun createContentView(): ScannerFragmentBinding = ScannerFragmentBinding.inflate(
            layoutInflater
        )

    override fun bindContent(viewBinding: ScannerFragmentBinding, savedInstanceState: Bundle?) {
        viewBinding.setLifecycleOwner(this)
        cameraController = QrCameraController(
            viewBinding.overlayView,
            ::onQrScanSuccess,
            ::showScanErrorAndFinish,
        )
        viewBinding.backButton.setOnClickListener(ScanQrClickListener(this, 0))
        viewBinding.pickFromGalleryButton.setOnClickListener(ScanQrClickListener(this, 1))
        // When permission is already granted, the preview starts here; otherwise onResume asks for
        // it first. post runs the start task on the UI thread after this binding step returns.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
            == PackageManager.PERMISSION_GRANTED
        ) {
            viewBinding.previewView.post(ScanQrStartTask(this, 0))
        }
    }

    override fun onViewBound(viewBinding: ScannerFragmentBinding) {
        val strings = this.sessionLazy.value
        viewBinding.titleText.setText(strings.translate("mobsdk.scan_qr_title"))
        viewBinding.scanFromPhotoText.setText(strings.translate("mobsdk.scan_qr_in_photo_button"))
        viewBinding.overlayView.apply {
            successText = strings.translate("mobsdk.scan_qr_success")
            errorText = strings.translate("mobsdk.scan_qr_error")
        }
    }

    /**
     * Checked on every resume, so a grant made while the screen was away is picked up and the
     * prompt is skipped.
     */
    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
            == PackageManager.PERMISSION_GRANTED) return
        cameraPermissionLauncher.launch("android.permission.CAMERA")
    }
    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }

    /** A code was read: the caller gets its text. */
    fun onQrScanSuccess(text: String) {
        // The result must be set before finish() for the caller to receive the text.
        requireContentView().overlayView.setMode(OverlayState.SUCCESS)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_QR_CODE, text))
        finish()
    }

    fun showScanErrorAndFinish() {
        // Runs ScanQrStartTask kind 1 right away on the calling thread.
        ScanQrStartTask(this, 1).run()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val EXTRA_QR_CODE = "extra.qr_code"
    }
}
