package xyz.lorvaria.pay

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.android.installreferrer.api.c
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.TTBaseEvent
import io.flutter.embedding.engine.systemchannels.o
import io.flutter.plugin.common.n
import io.flutter.plugin.common.p
import java.util.concurrent.atomic.AtomicBoolean

class PayChannelHandler(
    val activity: MainActivity,
    val handlerType: Int /* 0=device, 1=install_referrer, else tiktok */
) : io.flutter.plugin.common.o {

    override fun onMethodCall(call: n, result: p) {
        when (handlerType) {
            0 -> { // dpt/device
                if (call.a == "androidId") {
                    // A failure reading the id is sent back as a null success, not as an error.
                    val androidId = try {
                        Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                    } catch (ignored: Throwable) {
                        null
                    }
                    (result as o).success(androidId)
                } else {
                    (result as o).notImplemented()
                }
            }
            1 -> { // dpt/install_referrer
                if (call.a != "installReferrer") {
                    (result as o).notImplemented()
                    return
                }
                val context = activity.applicationContext
                    ?: throw IllegalArgumentException("Please provide a valid Context.")
                val client = c(context)
                // One flag per call, shared with the listener, so only the first of setup,
                // disconnect or a thrown start sends the reply.
                val replied = AtomicBoolean(false)
                val mainHandler = Handler(Looper.getMainLooper())

                try {
                    // Kind 0 makes ComponentFactory the referrer listener, holding client, flag,
                    // handler and result in that order.
                    client.b(ComponentFactory(client, replied, mainHandler, result as o, 0))
                } catch (ignored: Throwable) {
                    // If starting the connection throws, Dart gets null and the client is still
                    // released.
                    MainActivity.replyAndUnbind(replied, mainHandler, client, result as o, null)
                }
            }
            else -> { // dpt/tiktok_business
                // Any exception in this branch is reported as a null success, so Dart never
                // receives an error from it.
                try {
                    when (call.a) {
                        "initialize" -> {
                            // Missing arguments become empty strings and debug defaults to false
                            // before reaching the SDK.
                            val appId = call.a("appId") as String? ?: ""
                            val tikTokAppId = call.a("tikTokAppId") as String? ?: ""
                            val accessToken = call.a("accessToken") as String? ?: ""
                            val debug = call.a("debug") as Boolean? ?: false
                            activity.initializeTikTok(appId, tikTokAppId, accessToken, debug, result as o)
                        }
                        "track" -> {
                            val eventName = call.a("eventName") as String?
                            if (eventName != null && TikTokBusinessSdk.isInitialized()) {
                                val event = TTBaseEvent.newBuilder(eventName).build()
                                TikTokBusinessSdk.trackTTEvent(event)
                            }
                            (result as o).success(null)
                        }
                        "identify" -> {
                            // Only externalId, phoneNumber and email come from Dart; the second
                            // argument is always null.
                            TikTokBusinessSdk.identify(
                                call.a("externalId") as String?,
                                null,
                                call.a("phoneNumber") as String?,
                                call.a("email") as String?,
                            )
                            (result as o).success(null)
                        }
                        "logout" -> {
                            TikTokBusinessSdk.logout()
                            (result as o).success(null)
                        }
                        "disable" -> {
                            TikTokBusinessSdk.destroy()
                            (result as o).success(null)
                        }
                        else -> (result as o).notImplemented()
                    }
                } catch (ignored: Throwable) {
                    (result as o).success(null)
                }
            }
        }
    }
}
