package com.valnetia.mobilewidget.ui.qrcode

import android.os.Bundle
import androidx.camera.camera2.pipe.compat.J1
import androidx.camera.camera2.pipe.compat.a2
import androidx.compose.ui.focus.g
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.ScannerFragmentBinding
import com.valnetia.mobilewidget.localization.LocalizedStrings
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScanQrActivity : BaseActivity<ScannerFragmentBinding>(ScreenType.MENU, true) {
    lateinit var cameraController: a2
    /**
     * A single worker thread, shut down in onDestroy so it does not outlive the activity.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Launchers are registered in property initializers because registerForActivityResult must be
     * called before the activity is started.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.b(6), ScanQrResultCallback(this, 0)
    )

    val pickImageLauncher = registerForActivityResult(
        androidx.activity.result.contract.b(0), ScanQrResultCallback(this, 1)
    )

    override val createContentView: ScannerFragmentBinding
        get() = ScannerFragmentBinding.inflate(
            layoutInflater
        )

    override fun bindContent(viewBinding: ScannerFragmentBinding, savedInstanceState: Bundle?) {
        viewBinding.setLifecycleOwner(this)
        // Decoded text goes to onQrScanSuccess; camera errors go to showScanErrorAndFinish.
        cameraController = a2(
            viewBinding.overlayView,
            J1(1, this, ScanQrActivity::class.java, "onQrScanSuccess", "onQrScanSuccess(Ljava/lang/String;)V", 0, 14),
            g(0, this, ScanQrActivity::class.java, "showScanErrorAndFinish", "showScanErrorAndFinish()V", 0, 11)
        )
        viewBinding.backButton.setOnClickListener(ScanQrClickListener(this, 0))
        viewBinding.pickFromGalleryButton.setOnClickListener(ScanQrClickListener(this, 1))
        // The camera starts here only if permission is already granted. Otherwise onResume asks
        // for it, and the launcher result handles the start.
        if (androidx.core.app.d.a(this, "android.permission.CAMERA")
            == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            // post runs the start later on the main thread, after bindContent has returned.
            viewBinding.previewView.post(ScanQrStartTask(this, 0))
        }
    }

    override fun onViewBound(viewBinding: ScannerFragmentBinding) {
        val strings = this.sessionLazy.value as LocalizedStrings
        viewBinding.scanFromPhotoText.setText(strings.translate("mobsdk.scan_qr_title"))
        viewBinding.scanHintText.setText(strings.translate("mobsdk.scan_qr_in_photo_button"))
        viewBinding.overlayView.apply {
            successText = strings.translate("mobsdk.scan_qr_success")
            errorText = strings.translate("mobsdk.scan_qr_error")
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so permission is asked for again after a denial or after it
        // is revoked while paused.
        if (androidx.core.app.d.a(this, "android.permission.CAMERA")
            == android.content.pm.PackageManager.PERMISSION_GRANTED) return
        cameraPermissionLauncher.a("android.permission.CAMERA")
    }
    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
