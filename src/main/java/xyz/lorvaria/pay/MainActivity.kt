/*
 * Hosts the Flutter engine and sets up four method channels. One is the app's own channel; the
 * other three are the device, install referrer and TikTok channels, which share PayChannelHandler
 * and are told apart by an integer. The activity also starts the TikTok Business SDK for the
 * TikTok channel. Its two static helpers deliver a value to Dart at most once, posting through a
 * main-looper Handler so the reply runs on the main thread whichever thread calls them.
 */
package xyz.lorvaria.pay

import android.os.Handler
import android.os.Looper
import com.android.installreferrer.api.InstallReferrerClient
import com.tiktok.TikTokBusinessSdk
import com.tiktok.TikTokBusinessSdk.TTInitCallback
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : FlutterActivity() {

    val channelName = "valnetia_channel"
    var lifecycleCallbacks: com.google.firebase.firestore.remote.c? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // When delegate is null the check is false, so generated plugins are registered.
        val shouldSkipGeneratedPlugins = delegate?.let { it.isFlutterEngineFromHost } == true
        if (!shouldSkipGeneratedPlugins) {
            GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine)
        }

        val messenger = flutterEngine.dartExecutor.binaryMessenger

        val channel = MethodChannel(messenger, channelName)
        channel.setMethodCallHandler(ValnetiaChannelHandler(this, channel))

        // The integers select the branch in PayChannelHandler.onMethodCall. Any value other than 0
        // or 1 falls through to the TikTok branch.
        MethodChannel(messenger, "dpt/device").setMethodCallHandler(PayChannelHandler(this, 0))
        MethodChannel(messenger, "dpt/install_referrer").setMethodCallHandler(PayChannelHandler(this, 1))
        MethodChannel(messenger, "dpt/tiktok_business").setMethodCallHandler(PayChannelHandler(this, 2))
    }

    fun initializeTikTok(
        appId: String,
        tikTokAppId: String,
        accessToken: String,
        debug: Boolean,
        result: MethodChannel.Result,
    ) {
        // A repeated initialize call answers true at once, without building a new config.
        if (TikTokBusinessSdk.isInitialized()) {
            result.success(true)
            return
        }

        // There is one flag per call, shared by both SDK callbacks and the catch block, so
        // whichever fires first answers and the later ones are dropped.
        val replied = AtomicBoolean(false)
        val mainHandler = Handler(Looper.getMainLooper())
        // Because the config is built inside the try, a throw here or from initializeSdk still
        // answers false.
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

                    // The failure code and message are dropped, so Dart only sees false.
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
        fun replyOnce(replied: AtomicBoolean, handler: Handler, result: MethodChannel.Result, value: Boolean) {
            // compareAndSet moves the flag from false to true for exactly one caller, so even
            // concurrent callers post the value only once.
            if (replied.compareAndSet(false, true)) {
                handler.post { result.success(value) }
            }
        }

        fun replyAndUnbind(
            replied: AtomicBoolean,
            handler: Handler,
            client: InstallReferrerClient,
            result: MethodChannel.Result,
            value: String?,
        ) {
            if (replied.compareAndSet(false, true)) {
                handler.post { result.success(value) }
            }
            // Ends the connection to the install referrer service.
            try {
                client.endConnection()
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        unregisterLifecycleCallbacks()
        super.onDestroy()
    }

    fun unregisterLifecycleCallbacks() {
        lifecycleCallbacks?.let { callbacks ->
            application.unregisterActivityLifecycleCallbacks(callbacks)
        }
        // The field is cleared even when it was already null, so calling this a second time does
        // nothing.
        lifecycleCallbacks = null
    }
}
