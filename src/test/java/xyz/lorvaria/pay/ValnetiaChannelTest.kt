/*
 * Exercises the valnetia_channel handler of MainActivity against a local WidgetBackend. Each test
 * sends startWidget through call, then opens by hand the activities the app asks to start, and
 * waits in awaitMain for results posted from other threads. State in ValnetiaWidgetManager
 * outlives a single test, so tearDown cancels the widget's coroutines, clears the widget and its
 * initialized flag, removes the backend property and stops the backend.
 */
package xyz.lorvaria.pay

import android.os.Looper
import com.valnetia.backend.WidgetBackend
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import androidx.appcompat.app.AlertDialog
import com.valnetia.mobilewidget.model.local.PaymentMethods
import com.valnetia.mobilewidget.model.local.QuoteCreation
import com.valnetia.mobilewidget.ui.ValnetiaMainBuyActivity
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** startWidget and closeWidget on valnetia_channel, as the Dart side calls them, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class ValnetiaChannelTest {
    /**
     * Fields initialise in declaration order, so the backend is running and its address is
     * published before the activity below is built.
     */
    private val backend = WidgetBackend().start().also { System.setProperty(LocalBackendInterceptor.PROPERTY, it.baseUrl) }
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Channel and method of every call the app makes toward Dart, in arrival order.
     */
    private val toDart = mutableListOf<String>()

    @After
    fun tearDown() {
        ValnetiaWidgetManager.widget?.cancelCoroutines()
        ValnetiaWidgetManager.widget = null
        ValnetiaWidgetManager.initialized = false
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        backend.stop()
    }

    private fun call(method: String, arguments: Any? = null) {
        activity.flutterEngine!!.dartExecutor.invokeFromDart("valnetia_channel", method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) {}
            // Errors and notImplemented throw at once, so call is used only for methods the
            // handler is expected to answer successfully.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = throw AssertionError(errorCode)
            override fun notImplemented() = throw AssertionError(method)
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun awaitMain(done: () -> Boolean) {
        // Polls done every 10 ms while idling the main looper, so results posted from background
        // threads get delivered. The wait gives up with "timed out" after ten seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun startWidgetLoadsTheRequestThenCloseWidgetTellsDart() {
        activity.flutterEngine!!.dartExecutor.setDartHandler { channel, call, _ -> toDart += "$channel ${call.method}" }
        val request = backend.createRequest("anna.smith@mail.example", "EUR", "BTC")
        call("startWidget", mapOf("environment" to "SANDBOX", "requestId" to request.id, "oneTimeToken" to request.oneTimeToken,
            "singleUser" to false, "theme" to "LIGHT"))

        // The started activity is only recorded here, so the test takes its intent and builds the
        // loading activity from it by hand.
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(ValnetiaLoadingActivity::class.java.name, started.component!!.className)
        val loading = Robolectric.buildActivity(ValnetiaLoadingActivity::class.java, started).setup().get()
        // onWidgetOpen has already reached Dart by the time the loading activity is set up, and it
        // is the only call so far.
        assertEquals(listOf("valnetia_channel onWidgetOpen"), toDart)

        val widget = ValnetiaWidgetManager.widget!!
        val opened = shadowOf(loading)
        // The loading activity asks for the next screen only after work that has to be waited for,
        // hence the poll instead of a single idle.
        awaitMain { opened.peekNextStartedActivity() != null }
        val shellIntent = opened.nextStartedActivity
        assertEquals(ValnetiaMainBuyActivity::class.java.name, shellIntent.component!!.className)
        val shell = Robolectric.buildActivity(ValnetiaMainBuyActivity::class.java, shellIntent).setup().get()
        assertTrue(widget.currentStep.value is QuoteCreation)
        // The widget's loaded request carries the id the backend issued, which shows the request
        // was actually fetched.
        assertEquals(request.id, widget.repoProvider.d.request.value!!.requestId)
        // signed in with the one-time token
        assertNotNull(kotlinx.coroutines.runBlocking { widget.repoProvider.paymentRepository.getToken() })

        // closeWidget replies at once, but onWidgetClose reaches Dart later, so the test waits for
        // it to arrive as the second entry.
        call("closeWidget")
        awaitMain { toDart.size == 2 }
        assertEquals("valnetia_channel onWidgetClose", toDart[1])
        assertTrue(shell.isFinishing)

        // a closed widget can be opened again
        call("startWidget", mapOf("environment" to "SANDBOX", "requestId" to request.id))
        assertEquals(ValnetiaLoadingActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRequestTheServerDoesNotKnowShowsTheErrorWithARetry() {
        // An id the backend never issued makes loading fail. The widget then shows an error dialog
        // with a Retry button and stays on the PaymentMethods step.
        call("startWidget", mapOf("environment" to "SANDBOX", "requestId" to "no-such-request"))
        val started = shadowOf(activity.application).nextStartedActivity
        Robolectric.buildActivity(ValnetiaLoadingActivity::class.java, started).setup()
        // The dialog appears only after the failed load completes, so the test polls for it.
        awaitMain { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(PaymentMethods, ValnetiaWidgetManager.widget!!.currentStep.value)
        assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }
}
