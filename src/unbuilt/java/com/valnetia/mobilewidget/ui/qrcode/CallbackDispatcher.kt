/*
 * Forwards callbacks from many unrelated interfaces (Play services task listeners, CameraX
 * analyzer and surface provider, the ML Kit zoom callback, Flutter channel handlers,
 * activity-result callbacks) to target. In a method that serves several uses, kind is fixed at
 * construction and picks the branch, and target is cast to the type that branch needs. A kind that
 * does not fit its target therefore fails with ClassCastException on the first callback. Methods
 * without a kind switch always use one cast. No state is kept between calls: each call reads only
 * target, kind and its arguments.
 */
package com.valnetia.mobilewidget.ui.qrcode

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.S
import androidx.camera.camera2.adapter.G
import androidx.camera.camera2.impl.c1
import androidx.camera.camera2.pipe.compat.a2
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.video.y
import androidx.compose.ui.focus.g
import androidx.fragment.app.r0
import androidx.lifecycle.v0
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.ui.quote.QuoteLambdaDispatcher
import com.valnetia.mobilewidget.ui.trustly.SelectBankFragment
import com.valnetia.mobilewidget.ui.trustly.TrustlyUiCoroutine
import com.valnetia.mobilewidget.ui.wallet.WalletFragment
import com.valnetia.mobilewidget.ui.wallet.WalletViewModel
import com.ixrevan.sns.internal.core.presentation.camera.CameraX
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository
import dev.steenbakker.mobile_scanner.k
import dev.steenbakker.mobile_scanner.l
import dev.steenbakker.mobile_scanner.p
import dev.steenbakker.mobile_scanner.q
import dev.steenbakker.mobile_scanner.w
import io.flutter.plugin.common.n
import io.flutter.plugin.common.o
import io.flutter.view.TextureRegistry
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class CallbackDispatcher(val target: Any?, val kind: Int) :
    OnFailureListener, OnSuccessListener<Any?>, androidx.activity.result.c<Any?>, r0, ImageAnalysis.Analyzer,
    Liveness3dFaceRepository.a, o, Preview.SurfaceProvider, OnCompleteListener<Any?>,
    ZoomSuggestionOptions.ZoomCallback, io.flutter.plugin.common.c<Any?> {
    /**
     * scanner is ignored; surfaceProducer becomes target with kind 20, and onSurfaceRequested
     * later casts target back to SurfaceProducer.
     */
    constructor(scanner: l, surfaceProducer: TextureRegistry.SurfaceProducer) : this(surfaceProducer, 20)
    override fun a(result: Liveness3dFaceRepository.LivenessRepositoryResult) {
        com.ixrevan.sns.internal.features.presentation.prooface.session.o.a(
            target as com.ixrevan.sns.internal.features.presentation.prooface.session.o, result)
    }

    /**
     * Every frame goes straight to CameraX.a with target; kind plays no part here.
     */
    override fun analyze(proxy: ImageProxy) {
        CameraX.a(target as CameraX, proxy)
    }

    /**
     * Kinds 5, 8, 9 and 11 to 16 each reach their own presentation class. Any other kind lands on
     * the status class, so an unmatched kind casts target to that class.
     */
    override fun b(actionId: String?, args: Bundle?) {
        when (kind) {
            5 -> com.ixrevan.sns.core.presentation.base.b.a(
                target as com.ixrevan.sns.core.presentation.base.b, actionId, args)
            8 -> com.ixrevan.sns.internal.core.presentation.camera.a.a(
                target as com.ixrevan.sns.internal.core.presentation.camera.a, actionId, args)
            9 -> com.ixrevan.sns.internal.core.presentation.common.b.a(
                target as com.ixrevan.sns.internal.core.presentation.common.b, actionId, args)
            11 -> com.ixrevan.sns.internal.features.presentation.common.d.a(
                target as com.ixrevan.sns.internal.features.presentation.common.d, actionId, args)
            12 -> com.ixrevan.sns.internal.features.presentation.esign.b.a(
                target as com.ixrevan.sns.internal.features.presentation.esign.b, actionId, args)
            13 -> com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.a.a(
                target as com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.a, actionId, args)
            14 -> com.ixrevan.sns.internal.features.presentation.preview.ekyc.c.a(
                target as com.ixrevan.sns.internal.features.presentation.preview.ekyc.c, actionId, args)
            15 -> com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.a.a(
                target as com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.a, actionId, args)
            16 -> com.ixrevan.sns.internal.features.presentation.preview.selfie.a.a(
                target as com.ixrevan.sns.internal.features.presentation.preview.selfie.a, actionId, args)
            else -> com.ixrevan.sns.internal.features.presentation.status.c.a(
                target as com.ixrevan.sns.internal.features.presentation.status.c, actionId, args)
        }
    }
    /**
     * handled stays false for a null message or for a JSONObject without a boolean "handled"
     * (JSONException is logged), and false is still reported. A message that is not a JSONObject
     * throws ClassCastException, which is not caught.
     */
    override fun h(message: Any?) {
        var handled = false
        if (message != null) {
            try {
                val data = message as JSONObject
                handled = data.getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }
        ((this.target as CallbackDispatcher).target as S).s(handled)
    }

    override fun onComplete(task: Task<Any?>) {
        when (this.kind) {
            // Kind 23 closes the scanner once the task completes, whether or not it succeeded.
            23 -> ((target as BarcodeScanner).close())
            // The two App Check branches differ only on success: kind 28 turns a null result or a
            // null a into "", while the other branch passes null through. On failure, both wrap
            // the exception message, which may be null, under the code "firebase_app_check".
            28 -> {
                val callback = target as io.flutter.plugins.firebase.analytics.c
                if (task.isSuccessful) {
                    val result = task.result as com.google.firebase.appcheck.internal.b?
                    callback.invoke(Result.success(result?.a ?: ""))
                } else {
                    val exception = task.exception
                    callback.invoke(Result.failure<String>(
                        io.flutter.plugins.firebase.appcheck.e("firebase_app_check", exception?.message)))
                }
            }
            else -> {
                val callback = target as io.flutter.plugins.firebase.analytics.c
                if (task.isSuccessful) {
                    val result = task.result as com.google.firebase.appcheck.internal.b?
                    callback.invoke(Result.success(result?.a))
                } else {
                    val exception = task.exception
                    callback.invoke(Result.failure<String?>(
                        io.flutter.plugins.firebase.appcheck.e("firebase_app_check", exception?.message)))
                }
            }
        }
    }

    override fun onFailure(exception: Exception) {
        when (this.kind) {
            0 -> ((target as a2).d_3 as g).invoke()
            2 -> (target as SwitchAction).invoke()
            else -> {
                // A message-less exception falls back to toString(), which gives just its class
                // name, so the callback never gets null.
                val error = exception.localizedMessage ?: exception.toString()
                (target as p).invoke(error)
            }
        }
    }

    override fun onMethodCall(call: n, result: io.flutter.plugin.common.p) {
        // The method name picks one of five handler fields; any other name leaves handler null,
        // and the reply is notImplemented.
        val handler = when (call.a) {
            "setAccelerationSamplingPeriod" -> (target as dev.fluttercommunity.plus.sensors.a).g
            "setGyroscopeSamplingPeriod" -> (target as dev.fluttercommunity.plus.sensors.a).i
            "setMagnetometerSamplingPeriod" -> (target as dev.fluttercommunity.plus.sensors.a).j
            "setUserAccelerometerSamplingPeriod" -> (target as dev.fluttercommunity.plus.sensors.a).h
            "setBarometerSamplingPeriod" -> (target as dev.fluttercommunity.plus.sensors.a).k
            else -> null
        }
        if (handler != null) {
            // A non-Int argument throws ClassCastException before f is changed.
            val newSamplingPeriod = call.b as Int
            handler.f = newSamplingPeriod
            val listener = handler.c
            // Re-registration happens only if a listener is currently set; otherwise only f
            // changes. Unregistering first keeps the listener from being registered twice with
            // different periods.
            if (listener != null) {
                val sensorManager = handler.a
                sensorManager.unregisterListener(listener)
                sensorManager.registerListener(handler.c, handler.d, handler.f)
            }
        }
        if (handler != null) {
            ((result) as io.flutter.embedding.engine.systemchannels.o).success(null)
        } else {
            (result as io.flutter.embedding.engine.systemchannels.o).notImplemented()
        }
    }
    override fun onSuccess(result: Any?) {
        when (this.kind) {
            // Kind 1 goes to G and kind 21 to QuoteLambdaDispatcher; every other kind casts target
            // to c1.
            1 -> (target as G).invoke(result)
            21 -> (target as QuoteLambdaDispatcher).invoke(result)
            else -> (target as c1).invoke(result)
        }
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        val resolution = request.resolution
        val surfaceTexture = k(request)
        val producer = target as TextureRegistry.SurfaceProducer
        producer.setCallback(surfaceTexture)
        // The size is set before surface is read, so the buffer matches the camera's requested
        // resolution, for example 1280x720.
        producer.setSize(resolution.width, resolution.height)
        val newSurface = producer.surface
        // Each request makes its own single-thread executor, on which y(newSurface, 6) receives
        // the surface result.
        val executor = Executors.newSingleThreadExecutor()
        request.provideSurface(newSurface, executor, y(newSurface, 6))
    }

    /**
     * Returns true once the ratio is passed on, and false when h_2 is null (w is thrown and
     * caught). A null k throws NullPointerException, which is not caught here.
     */
    override fun setZoom(value: Float): Boolean {
        val scanner = target as q
        val newZoom = value.toDouble()
        return try {
            val mobileScanner = scanner.k!!
            val camera = mobileScanner.h_2 ?: throw w()
            camera.c.cameraControl?.setZoomRatio(newZoom.toFloat())
            true
        } catch (e: w) {
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(value: Any?) {
        // Kind 3 launches TrustlyUiCoroutine on the scope that v0.h returns for the fragment. Kind
        // 4 returns early on null text, so amountInput is never given null. Kind 6 expects a
        // permission map, and every other kind expects a Uri.
        when (this.kind) {
            3 -> {
                val params = value as androidx.activity.result.b
                val selectBankFragment = target as SelectBankFragment
                v0.h(selectBankFragment).launch(
                    block = TrustlyUiCoroutine(selectBankFragment, null, 0) as suspend CoroutineScope.() -> Unit
                )
            }
            4 -> {
                val text = value as String? ?: return
                ((target as WalletFragment).viewModelLazy.value as WalletViewModel).amountInput.b(text)
            }
            6 -> com.ixrevan.sns.internal.core.presentation.android.c.a(
                target as com.ixrevan.sns.internal.core.presentation.android.c, value as Map<String, Boolean>)
            else -> com.ixrevan.sns.internal.core.presentation.common.c.a(
                target as com.ixrevan.sns.internal.core.presentation.common.c, value as Uri)
        }
    }
}
