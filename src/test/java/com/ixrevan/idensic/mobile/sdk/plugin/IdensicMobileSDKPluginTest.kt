/*
 * Plays the Dart side of the identity plugin's channel. dartAnswers records every call the app
 * makes to Dart and chooses the reply; call sends a method to the app and collects its replies;
 * idleUntil pumps the main looper until an expected state is reached. The tests cover three cases:
 * a launch that ends on dismiss, a blank token that Dart answers, and a blank token that Dart
 * cannot answer.
 */
package com.ixrevan.idensic.mobile.sdk.plugin

import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xyz.lorvaria.pay.MainActivity

/** Drives the identity plugin's channel as the Dart side does, through the engine of the launched MainActivity. */
@RunWith(RobolectricTestRunner::class)
class IdensicMobileSDKPluginTest {

    /**
     * setup drives the activity to resumed, so its engine exists; the !! fails the test at once if
     * it doesn't.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val executor = activity.flutterEngine!!.dartExecutor

    /** The app's calls to Dart, e.g. "onStatusChanged {prevStatus=Initial, newStatus=Ready}". */
    private val toDart = mutableListOf<String>()

    private fun dartAnswers(answer: (MethodCall, MethodChannel.Result?) -> Unit) =
        executor.setDartHandler { channel, call, result ->
            assertEquals(MethodCallHandler.CHANNEL, channel)
            toDart += "${call.method} ${call.arguments}"
            answer(call, result)
        }

    /**
     * Replies arrive later through the Result, so the returned list may still be empty and fills
     * in as the app answers.
     */
    private fun call(method: String, arguments: Any? = null): MutableList<Any?> {
        val replies = mutableListOf<Any?>()
        executor.invokeFromDart(MethodCallHandler.CHANNEL, method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { replies += result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies += "error:$errorCode" }
            override fun notImplemented() { replies += "notImplemented" }
        })
        return replies
    }

    /** Runs the main looper until done holds; the SDK reports from its own thread. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 500 rounds with 10 ms sleeps, which is about 5 s plus the time spent idling.
        repeat(500) {
            // Runs the tasks posted to the main looper, which Robolectric otherwise leaves queued.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out; Dart got $toDart")
    }

    @Test
    fun launchReportsStatesAndAnswersOnCompletion() {
        dartAnswers { _, result -> result?.success(null) }

        val launched = call("launchSDK", mapOf("accessToken" to "act-4f1e", "locale" to "de"))
        idleUntil { toDart.isNotEmpty() }
        // launchSDK has not replied yet; its reply comes only when the flow ends.
        assertEquals(emptyList<Any?>(), launched)
        // dismiss replies null at once; it ends the flow, which then answers launchSDK.
        assertEquals(listOf(null), call("dismiss"))
        idleUntil { launched.isNotEmpty() }

        assertEquals(listOf(mapOf("success" to true, "status" to "Closed", "errorMsg" to null)), launched)
        assertEquals(listOf(
            "onStatusChanged {prevStatus=Initial, newStatus=Ready}",
            "onStatusChanged {prevStatus=Ready, newStatus=Closed}",
        ), toDart)
        // Unknown methods such as verify are answered with notImplemented.
        assertEquals(listOf("notImplemented"), call("verify"))
    }

    @Test
    fun blankTokenIsAskedFromDart() {
        // Dart answers only onTokenExpiration, with a new token; other calls get no reply.
        dartAnswers { call, result -> if (call.method == "onTokenExpiration") result?.success("act-new") }

        call("launchSDK", mapOf("accessToken" to ""))
        idleUntil { toDart.size == 2 }

        // The token is requested with null arguments before the SDK reaches Ready.
        assertEquals(listOf("onTokenExpiration null", "onStatusChanged {prevStatus=Initial, newStatus=Ready}"), toDart)
    }

    @Test
    fun noTokenFromDartFailsUnauthorized() {
        // A Dart side without an onTokenExpiration handler answers notImplemented.
        dartAnswers { call, result -> if (call.method == "onTokenExpiration") result?.notImplemented() }

        val launched = call("launchSDK", mapOf("accessToken" to ""))
        idleUntil { launched.isNotEmpty() }

        // With no token from Dart, the launch fails as Unauthorized, and the error is reported
        // before the status change.
        assertEquals(listOf(mapOf("success" to false, "status" to "Unauthorized", "errorMsg" to "No access token")), launched)
        assertEquals(listOf(
            "onTokenExpiration null",
            "onError {type=Api, message=No access token}",
            "onStatusChanged {prevStatus=Initial, newStatus=Unauthorized}",
        ), toDart)
    }
}
