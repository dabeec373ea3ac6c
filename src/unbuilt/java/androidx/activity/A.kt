/*
 * Routes many unrelated callbacks through one class: the integer a picks a case, and each
 * interface method casts the captured object b to the type that case needs before forwarding the
 * call. Each instance must pair a value of a with an object in b of the matching type, because a
 * mismatch only surfaces as a ClassCastException when the callback fires. Method b stands apart
 * from the callbacks. It commits content from an input method into the AppCompatEditText held in
 * b.
 */
package androidx.activity

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import androidx.camera.camera2.adapter.G
import androidx.camera.camera2.adapter.J
import androidx.camera.camera2.adapter.U
import androidx.camera.camera2.adapter.a0
import androidx.camera.camera2.adapter.p0
import androidx.camera.camera2.impl.c1
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.internal.ScreenFlashWrapper
import androidx.core.view.X
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.media3.common.M
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.A0
import kotlinx.coroutines.H

// Several callbacks merged into one class; [a] selects which one an instance runs.
class A(
    @JvmField val b: Any?,
    @JvmField val a: Int
) :
    AsyncFunction<Any?, Any?>,
    androidx.concurrent.futures.j<Any?>,
    ImageReaderProxy.OnImageAvailableListener,
    ImageCapture.ScreenFlashListener,
    androidx.arch.core.util.a<Any?, Any?>,
    SurfaceRequest.TransformationInfoListener,
    OnSuccessListener<Any?>,
    androidx.media3.common.util.j<Any?> {
    /**
     * Under the lock o.c, passes the current o.h through W of the function held in b and stores
     * the result back, so concurrent updates of o.h are applied one at a time.
     */
    fun a() {
        val safeObserver = b as Function2<*, *, *>
        synchronized(androidx.compose.runtime.snapshots.o.c) {
            androidx.compose.runtime.snapshots.o.h =
                safeObserver.W(androidx.compose.runtime.snapshots.o.h)
        }
    }

    /**
     * Case 1 forwards to the adapter a held in b, and every other value forwards to I; the future
     * returned is whatever that call yields.
     */
    override fun apply(input: Any?): ListenableFuture<Any?>? {
        return when (a) {
            1 -> (b as androidx.camera.camera2.adapter.a).invoke(input) as ListenableFuture<Any?>?
            else -> (b as androidx.camera.camera2.adapter.I).invoke(input) as ListenableFuture<Any?>?
        }
    }

    /**
     * Gives the completer to the object in b so the future can be settled later, and returns a
     * label naming the operation.
     */
    override fun attachCompleter(completer: androidx.concurrent.futures.i<Any?>): Any? {
        when (a) {
            // invokeOnCompletion runs the handler once the job ends, whether it completes, fails
            // or is cancelled, so the future settles in every one of those cases.
            2 -> {
                (b as A0).invokeOnCompletion(androidx.camera.camera2.adapter.I(completer, 0))
                return "Job.asListenableFuture"
            }
            3 -> {
                val cameraPresence = b as a0
                // The completer travels inside U, which goes to H.A together with
                // cameraPresence.b; the future stays pending until that code settles it.
                val u0 = U(
                    cameraPresence,
                    completer,
                    null
                )
                H.A(
                    cameraPresence.b,
                    null,
                    null,
                    u0,
                    3
                )
                return "FetchData for PipeCameraPresence0"
            }
            10 -> {
                val audioSource = b as androidx.camera.video.internal.audio.e
                // Release is posted to the source's executor a_4 as f case 19, which moves the
                // source to RELEASED and settles this completer on that executor.
                audioSource.a_4.execute(f(19, audioSource, completer))
                return "AudioSource-release"
            }
            else -> {
                (b as androidx.camera.view.x).k.set(completer)
                // Any other value stores the completer through k.set and leaves it pending.
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Returns true only when X.i gives back null for the built payload, and false if the
     * permission request fails.
     */
    fun b(
        inputContentCompat: com.airbnb.lottie.network.b,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        var opts = opts
        val sdkInt = Build.VERSION.SDK_INT
        // The lowest flag bit asks for permission on the content before it is committed.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            // A failed permission request aborts the insert: the error is logged and nothing
            // reaches the edit text.
            try {
                (inputContentCompat.b_4 as androidx.core.view.inputmethod.h).d()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            // A non-null opts is copied into a new Bundle before the content info is added, so the
            // caller's Bundle is never modified.
            val `object`: Parcelable? =
                (inputContentCompat.b_4 as androidx.core.view.inputmethod.h).l() as Parcelable?
            if (opts == null) {
                opts = Bundle()
            } else {
                opts = Bundle(opts)
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", `object`)
        }
        val content = inputContentCompat.b_4 as androidx.core.view.inputmethod.h
        val clip: ClipData =
            ClipData(
                content.description,
                ClipData.Item(content.c())
            )
        var builder: androidx.core.view.c
        // On API 31 and above the g builder is used; below that, the compat builder's fields are
        // set by hand, with the same clip and the same value 2 in both branches.
        if (sdkInt >= 31) {
            builder = io.flutter.embedding.engine.g(clip, 2)
        } else {
            val compatBuilder = androidx.core.view.d()
            builder = compatBuilder
            compatBuilder.b = clip
            compatBuilder.c = 2
        }
        // The extras are attached before build, so the content info added above travels with the
        // payload.
        builder.m(content.g())
        builder.setExtras(opts)
        val result: Boolean = X.i(
            b as AppCompatEditText,
            builder.build()
        ) == null
        return result
    }

    override fun invoke(listener: Any?) {
        val textureOverlay: M = listener as M
        when (a) {
            28 -> textureOverlay.o(b as androidx.media3.common.D)
            else -> textureOverlay.k(b as androidx.media3.common.d)
        }
    }

    override fun onCompleted() {
        when (a) {
            5 -> (b as kotlinx.coroutines.u<Any?>).G(Unit)
            else -> ScreenFlashWrapper.a(b as ScreenFlashWrapper)
        }
    }

    /**
     * A null image means nothing is ready and is skipped. An IllegalStateException is logged under
     * CXCP when error logging is enabled and is not rethrown.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val imageSink = b as p0
        try {
            val image: ImageProxy? = imageReader.acquireLatestImage()
            if (image != null) {
                imageSink.c_3.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            if (Logger.isErrorEnabled("CXCP")) {
                Log.e("CXCP", "Failed to acquire latest image")
            }
        }
    }

    /**
     * Values 17 to 19 go through static helpers on CredentialProviderPlayServicesImpl, 20 to 26 go
     * to c1 or G, and any other value treats b as J.
     */
    override fun onSuccess(result: Any?) {
        when (a) {
            17 -> CredentialProviderPlayServicesImpl.`$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc`(
                b as androidx.credentials.playservices.e,
                result
            )
            18 -> CredentialProviderPlayServicesImpl.`$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8`(
                b as androidx.credentials.playservices.h,
                result
            )
            19 -> CredentialProviderPlayServicesImpl.`$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y`(
                b as androidx.credentials.playservices.j,
                result
            )
            20 -> (b as c1).invoke(result)
            21 -> (b as c1).invoke(result)
            22 -> (b as G).invoke(result)
            23 -> (b as G).invoke(result)
            24 -> (b as G).invoke(result)
            25 -> (b as c1).invoke(result)
            26 -> (b as c1).invoke(result)
            else -> (b as J).invoke(result)
        }
    }

    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        (b as androidx.camera.video.H).u = info
    }

    /**
     * Any value other than 8 casts the input to Long, so it must be a Long.
     */
    override fun apply_2(input: Any?): Any? {
        when (a) {
            8 -> return (b as J).invoke(input) as Void?
            else -> return (b as androidx.camera.video.internal.encoder.C).n(input as Long)
        }
    }
}
