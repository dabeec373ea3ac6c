/*
 * Serves three Flutter channels with one handler class, picking a branch by the handlerType that
 * MainActivity sets. The device branch returns the Android ID. The install referrer branch opens
 * an InstallReferrerClient and replies from ComponentFactory callbacks. The remaining branch
 * forwards calls to the TikTok Business SDK. Only the install referrer path and the TikTok
 * initialize path can reply after onMethodCall returns; every other path answers before it
 * returns.
 */
package xyz.lorvaria.pay

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.android.installreferrer.api.InstallReferrerClient
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.TTBaseEvent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean

class PayChannelHandler(
    val activity: MainActivity,
    val handlerType: Int /* 0=device, 1=install_referrer, else tiktok */
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (handlerType) {
            0 -> { // dpt/device
                if (call.method == "androidId") {
                    // A throw from the settings lookup reaches Dart as a null ID, not as an error.
                    val androidId = try {
                        Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                    } catch (ignored: Throwable) {
                        null
                    }
                    result.success(androidId)
                } else {
                    result.notImplemented()
                }
            }
            1 -> { // dpt/install_referrer
                if (call.method != "installReferrer") {
                    result.notImplemented()
                    return
                }
                val context = activity.applicationContext
                    ?: throw IllegalArgumentException("Please provide a valid Context.")
                // Each call builds its own client, flag and handler, so overlapping calls share no
                // state.
                val client = InstallReferrerClient.newBuilder(context).build()
                val replied = AtomicBoolean(false)
                val mainHandler = Handler(Looper.getMainLooper())

                try {
                    // The argument order must match the casts in ComponentFactory's callbacks:
                    // client, flag, handler, then result.
                    client.startConnection(ComponentFactory(client, replied, mainHandler, result, 0))
                } catch (ignored: Throwable) {
                    // If startConnection throws synchronously, this replies null and ends the
                    // connection. The flag still stops any later callback from answering a second
                    // time.
                    MainActivity.replyAndUnbind(replied, mainHandler, client, result, null)
                }
            }
            else -> { // dpt/tiktok_business
                try {
                    when (call.method) {
                        "initialize" -> {
                            // Missing arguments become empty strings or false instead of failing
                            // here, and the SDK receives those values.
                            val appId = call.argument<String>("appId") ?: ""
                            val tikTokAppId = call.argument<String>("tikTokAppId") ?: ""
                            val accessToken = call.argument<String>("accessToken") ?: ""
                            val debug = call.argument<Boolean>("debug") ?: false
                            activity.initializeTikTok(appId, tikTokAppId, accessToken, debug, result)
                        }
                        "track" -> {
                            val eventName = call.argument<String>("eventName")
                            // When eventName is missing or the SDK is not initialized, track does
                            // nothing, but Dart still gets null.
                            if (eventName != null && TikTokBusinessSdk.isInitialized()) {
                                val event = TTBaseEvent.newBuilder(eventName).build()
                                TikTokBusinessSdk.trackTTEvent(event)
                            }
                            result.success(null)
                        }
                        "identify" -> {
                            // The second argument is always null. The others are null whenever
                            // Dart leaves them out.
                            TikTokBusinessSdk.identify(
                                call.argument<String>("externalId"),
                                null,
                                call.argument<String>("phoneNumber"),
                                call.argument<String>("email"),
                            )
                            result.success(null)
                        }
                        "logout" -> {
                            TikTokBusinessSdk.logout()
                            result.success(null)
                        }
                        "disable" -> {
                            TikTokBusinessSdk.destroy()
                            result.success(null)
                        }
                        else -> result.notImplemented()
                    }
                } catch (ignored: Throwable) {
                    // Any exception from these SDK calls is swallowed and answered with null, so
                    // none of them reaches Dart as an error.
                    result.success(null)
                }
            }
        }
    }
}
