/*
 * Launches MainActivity under Robolectric and sends method calls into its Flutter engine as Dart
 * would, then checks the replies on three dpt channels. Every call goes through call, which
 * records each reply as a string and then idles the main looper. The idle step lets replies posted
 * to the main thread arrive before the list is returned.
 */
package xyz.lorvaria.pay

import android.os.Looper
import android.provider.Settings
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Drives the host's three dpt channels as the Dart side does, through the stand-in engine of the launched activity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets a freshly set-up
     * activity and engine.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Calls method on channel "from Dart", lets the main looper run, and returns every reply, e.g. "success:x". */
    private fun call(channel: String, method: String, arguments: Any? = null): List<String> {
        // Replies are collected in a list rather than returned singly. A handler that answers
        // twice then shows two entries, and one that never answers shows an empty list.
        val replies = mutableListOf<String>()
        activity.flutterEngine!!.dartExecutor.invokeFromDart(channel, method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { replies += "success:$result" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies += "error:$errorCode" }
            override fun notImplemented() { replies += "notImplemented" }
        })
        // Replies a handler posts to the main thread arrive only while the looper runs, so the
        // looper is idled before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        return replies
    }

    @Test
    fun deviceChannelAnswersTheAndroidId() {
        // The value is written straight into Robolectric's settings store, so the expected reply
        // below is exactly this string.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "5f2c9a71e0b34d18")

        assertEquals(listOf("success:5f2c9a71e0b34d18"), call("dpt/device", "androidId"))
        // An unknown method on a registered channel answers notImplemented, not an error.
        assertEquals(listOf("notImplemented"), call("dpt/device", "serial"))
    }

    @Test
    fun installReferrerIsNullOnceWithoutAStore() {
        assertEquals(listOf("success:null"), call("dpt/install_referrer", "installReferrer"))
    }

    @Test
    fun tikTokTracksOnlyOnceInitialized() {
        // Only log lines under the SDK's tag whose message starts with "event " count as tracked
        // events.
        fun tracked() = ShadowLog.getLogsForTag("TikTokBusinessSdk").map { it.msg }.filter { it.startsWith("event ") }

        // Tracking before initialize still replies success with null rather than an error.
        assertEquals(listOf("success:null"), call("dpt/tiktok_business", "track", mapOf("eventName" to "Early")))
        val init = mapOf("appId" to "xyz.lorvaria.pay", "tikTokAppId" to "7311", "accessToken" to "t", "debug" to true)
        assertEquals(listOf("success:true"), call("dpt/tiktok_business", "initialize", init))
        assertEquals(listOf("success:null"), call("dpt/tiktok_business", "track", mapOf("eventName" to "Purchase")))

        // Only the call made after initialize is logged, so the earlier "Early" event was dropped
        // rather than kept for later.
        assertEquals(listOf("event Purchase"), tracked())
        // A second initialize with the same arguments still replies true.
        assertEquals(listOf("success:true"), call("dpt/tiktok_business", "initialize", init))
    }
}
