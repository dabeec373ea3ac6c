/*
 * Bridges the Flutter channel to the identity SDK. startListening must run first so calls arrive,
 * and activity must be set before launchSDK. Each launch keeps its Dart result in the complete
 * handler's closure and answers it once there, while state, error and event callbacks go back as
 * separate channel calls. After stopListening the channel is null, so callbacks posted later send
 * nothing and token requests get null.
 */
package com.ixrevan.idensic.mobile.sdk.plugin

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * Answers the Dart side's calls on the plugin channel: builds and launches the identity SDK and forwards its
 * state changes, errors and events to Dart. The SDK calls its handlers off the main thread, so each one is
 * posted to the main looper before it touches the channel.
 */
class MethodCallHandler : MethodChannel.MethodCallHandler {

    var ctx: Context? = null
    /**
     * Read afresh on each launchSDK; when it is null the call is answered with NO_ACTIVITY and no
     * SDK is built.
     */
    var activity: Activity? = null

    private var channel: MethodChannel? = null
    /**
     * Holds the last launched SDK; a new launch replaces it, so dismiss reaches only the most
     * recent one.
     */
    private var sdk: SNSMobileSDK.SDK? = null
    /**
     * Created on first use; every channel call is posted through it because Flutter platform
     * channels must be used on the main thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun startListening(messenger: BinaryMessenger) {
        channel = MethodChannel(messenger, CHANNEL).also { it.setMethodCallHandler(this) }
    }

    fun stopListening() {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "launchSDK" -> {
                val activity = activity ?: return result.error("NO_ACTIVITY", "The plugin is not attached to an activity", null)
                // The launch call is answered only when the SDK completes.
                sdk = buildSdk(activity, call, result).also { it.launch() }
            }
            "dismiss" -> {
                // With no SDK launched yet this does nothing, but Dart still gets success.
                sdk?.dismiss()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * A missing accessToken argument becomes an empty string; an expired token is replaced through
     * requestNewToken.
     */
    private fun buildSdk(activity: Activity, call: MethodCall, result: MethodChannel.Result): SNSMobileSDK.SDK {
        val builder = SNSMobileSDK.Builder(activity)
            .withAccessToken(call.argument<String>("accessToken").orEmpty()) { requestNewToken() }
            .withStateChangedHandler { previousState, currentState ->
                invokeOnMain("onStatusChanged", mapOf("prevStatus" to previousState.name, "newStatus" to currentState.name))
            }
            .withErrorHandler { exception ->
                invokeOnMain("onError", mapOf("type" to exception.javaClass.simpleName, "message" to exception.message))
            }
            .withEventHandler { event ->
                invokeOnMain("onEvent", mapOf("eventType" to event.eventType, "payload" to event.payload))
            }
            .withCompleteHandler { completion, state ->
                val error = (completion as? SNSCompletionResult.AbnormalTermination)?.exception
                // Answers the pending launch call; success is true only for SuccessTermination,
                // and errorMsg is non-null only for an AbnormalTermination whose exception has a
                // message.
                mainHandler.post {
                    result.success(mapOf(
                        "success" to (completion is SNSCompletionResult.SuccessTermination),
                        "status" to state.name,
                        "errorMsg" to error?.message,
                    ))
                }
            }
        // Without a locale argument withLocale is never called; with one, the tag is parsed by
        // Locale.forLanguageTag.
        call.argument<String>("locale")?.let { builder.withLocale(Locale.forLanguageTag(it)) }
        return builder.build()
    }

    /** Asks Dart for a new access token; runs on the SDK's thread, which waits for the answer. */
    private fun requestNewToken(): String? = runBlocking(Dispatchers.Main) {
        // Blocks the calling thread until Dart answers; any failure, a missing channel or a
        // non-string answer yields null.
        runCatching { channel?.invokeMethodBlock("onTokenExpiration") as? String }.getOrNull()
    }

    private fun invokeOnMain(method: String, arguments: Any?) {
        mainHandler.post { channel?.invokeMethod(method, arguments) }
    }

    /**
     * The wire value is the state's class simple name, so renaming a state class changes what Dart
     * receives.
     */
    private val SNSSDKState.name: String get() = javaClass.simpleName

    companion object {
        /**
         * Must match the channel name used on the Dart side.
         */
        const val CHANNEL = "idensic_mobile_sdk_plugin"
    }
}
