package xyz.lorvaria.pay

import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.internal.E
import com.google.firebase.crashlytics.internal.model.v0
import com.google.firebase.firestore.pipeline.N
import com.tiktok.TikTokBusinessSdk
import com.tiktok.TikTokBusinessSdk.TTInitCallback
import io.flutter.embedding.android.p
import io.flutter.embedding.engine.systemchannels.o
import io.flutter.plugin.common.q
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : p() {

    val channelName = "valnetia_channel"
    var lifecycleCallbacks: com.google.firebase.firestore.remote.c? = null

    override fun k0(flutterEngine: io.flutter.embedding.engine.c) {
        // When h_2 is null the check is false, so generated plugins are registered.
        val shouldSkipGeneratedPlugins = h_2?.let { it.G0.g_3 } == true
        if (!shouldSkipGeneratedPlugins) {
            N.N(flutterEngine)
        }

        val messenger = flutterEngine.c.f as E

        val channel = q(messenger, channelName)
        channel.b(io.sentry.android.core.internal.gestures.c(5, this, channel))

        // The integer selects the branch in PayChannelHandler: 0 device, 1 install referrer,
        // anything else TikTok.
        q(messenger, "dpt/device").b(PayChannelHandler(this, 0))
        q(messenger, "dpt/install_referrer").b(PayChannelHandler(this, 1))
        q(messenger, "dpt/tiktok_business").b(PayChannelHandler(this, 2))
    }

    fun initializeTikTok(
        appId: String,
        tikTokAppId: String,
        accessToken: String,
        debug: Boolean,
        result: o,
    ) {
        // An already initialized SDK answers true at once, so a repeated initialize call never
        // reconfigures it.
        if (TikTokBusinessSdk.isInitialized()) {
            result.success(true)
            return
        }

        // Shared by both callbacks and the catch block, so Dart gets exactly one reply even if the
        // SDK reports twice or throws after calling back.
        val replied = AtomicBoolean(false)
        // Replies go through the main looper, whichever thread the SDK calls back on.
        val mainHandler = Handler(Looper.getMainLooper())
        try {
            val config = TikTokBusinessSdk.TTConfig(application, accessToken)
                .setAppId(appId)
                .setTTAppId(tikTokAppId)
                .disableAutoEnhancedDataPostbackEvent()
                .disableAutoIapTrack()

            if (debug) {
                config.openDebugMode().setLogLevel(TikTokBusinessSdk.LogLevel.INFO)
            }

            TikTokBusinessSdk.initializeSdk(
                config,
                object : TTInitCallback {
                    override fun success() {
                        replyOnce(replied, mainHandler, result, true)
                    }

                    override fun fail(code: Int, message: String?) {
                        replyOnce(replied, mainHandler, result, false)
                    }
                }
            )
        } catch (ignored: Throwable) {
            replyOnce(replied, mainHandler, result, false)
        }
    }

    companion object {
        /**
         * compareAndSet lets only the first caller post a result; later calls are dropped.
         */
        fun replyOnce(replied: AtomicBoolean, handler: Handler, result: o, value: Boolean) {
            if (replied.compareAndSet(false, true)) {
                handler.post { result.success(value) }
            }
        }

        /**
         * Replies at most once but always tears down the client, even when an earlier call already
         * replied.
         */
        fun replyAndUnbind(
            replied: AtomicBoolean,
            handler: Handler,
            client: com.android.installreferrer.api.c,
            result: o,
            value: String?,
        ) {
            if (replied.compareAndSet(false, true)) {
                handler.post { result.success(value) }
            }
            // Ends the connection to the install referrer service.
            try {
                client.a = 3
                if (client.d != null) {
                    v0.F("Unbinding from service.")
                    client.b.unbindService(client.d)
                    client.d = null
                }
                client.c = null
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        // Unregister before super so the callbacks are removed before the activity finishes
        // destroying.
        unregisterLifecycleCallbacks()
        super.onDestroy()
    }

    fun unregisterLifecycleCallbacks() {
        lifecycleCallbacks?.let { callbacks ->
            application.unregisterActivityLifecycleCallbacks(callbacks)
        }
        // Cleared even when already null, so repeated calls do nothing.
        lifecycleCallbacks = null
    }
}
