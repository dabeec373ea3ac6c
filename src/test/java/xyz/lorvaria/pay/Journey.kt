/*
 * Journey wraps one Robolectric run of the host app and the widget. It starts an in-process
 * WidgetBackend and publishes its URL, builds activities through ActivityController and keeps them
 * in start order. Its step() does the activity manager's part: it opens activities that were
 * started and hands the results of finished ones back. Every query, such as view, row, tap or
 * awaitScreen, polls through await, which repeats step() until its condition stops throwing and
 * holds, so a lookup may fail freely until the screen is ready. Call start before anything that
 * reads request or the host, and stop afterwards.
 */
package xyz.lorvaria.pay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valnetia.backend.WidgetBackend
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.ui.payments.challenge.UrlRedirectClientTest
import io.flutter.plugin.common.MethodChannel
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A user's way through the program: the host app is launched, the Dart side starts the widget with a request of
 * the replacement backend, and every screen is then reached by taps on what it shows.
 */
class Journey(val email: String = "anna.smith@mail.example") {
    /**
     * The base URL goes into the system property named by LocalBackendInterceptor, and stop clears
     * it again.
     */
    val backend = WidgetBackend().start().also { System.setProperty(LocalBackendInterceptor.PROPERTY, it.baseUrl) }
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /** The activities started for a result, with the activity that waits for it. */
    private val waiting = mutableMapOf<Activity, Pair<Activity, Intent>>()
    /**
     * start sets this, so reading it before start throws.
     */
    lateinit var request: WidgetBackend.WidgetRequest

    /** Opens a request from [from] to [to] and starts the widget on it, with its one-time token unless [signedIn] is false. */
    fun start(from: String = "EUR", to: String = "BTC", flow: String = "FIAT_CRYPTO", signedIn: Boolean = true,
              requestId: String? = null): Journey = apply {
        // The backend request is created before the app opens, so its id and one-time token are
        // ready for startWidget; a given requestId only replaces the id that is sent.
        request = backend.createRequest(email, from, to, flow)
        // The launch intent of the app's own package names the host activity to build.
        open(RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! })
        startWidget(requestId ?: request.id, if (signedIn) request.oneTimeToken else null)
    }

    /** The Dart side's startWidget, for [requestId], with [oneTimeToken] when given. */
    fun startWidget(requestId: String = request.id, oneTimeToken: String? = null) = dart("startWidget",
        mapOf("environment" to "SANDBOX", "requestId" to requestId, "theme" to "LIGHT") + (oneTimeToken?.let { mapOf("oneTimeToken" to it) } ?: emptyMap()))

    fun dart(method: String, arguments: Any? = null) {
        // The first controller is the host activity opened by start, so dart works only after
        // start.
        val host = controllers.first().get() as MainActivity
        // The call reaches the plugin's handler as a call from Dart would; success is ignored,
        // while an error or an unimplemented method throws AssertionError from the result
        // callback.
        host.flutterEngine!!.dartExecutor.invokeFromDart("valnetia_channel", method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = throw AssertionError(errorCode)
            override fun notImplemented() = throw AssertionError(method)
        })
    }

    fun stop() {
        // The widget manager keeps its state in a Kotlin object, so without this reset the next
        // test would find the last widget and its coroutines.
        ValnetiaWidgetManager.widget?.cancelCoroutines()
        ValnetiaWidgetManager.widget = null
        ValnetiaWidgetManager.initialized = false
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        backend.stop()
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible, and the controller
        // is kept so that step can later destroy it.
        return Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()
    }

    /** Runs the main looper a little: started activities open, finished ones go and hand their result back, as Android does. */
    private fun step() {
        // 100 ms of main-looper time runs posted work and delayed messages that fall due in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val starter = front
        // Each step takes only the front activity's next start; a start without an explicit
        // component is consumed and not opened.
        shadowOf(starter).nextStartedActivityForResult?.let { started ->
            if (started.intent.component != null) {
                val opened = open(started.intent)
                // A negative request code marks a plain startActivity, whose result no one waits
                // for.
                if (started.requestCode >= 0) waiting[opened] = starter to started.intent
            }
        }
        // Activities that are finishing but not yet destroyed are closed here, after their result
        // code and intent go to the activity that waits for them.
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { finished ->
            waiting.remove(finished.get())?.let { (parent, intent) ->
                shadowOf(parent).receiveResult(intent, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent)
            }
            finished.pause().stop().destroy()
        }
        // A short real pause gives background threads, such as those of the IO dispatcher, time to
        // post their work to the looper.
        Thread.sleep(10)
    }

    /** Lets the program run until [done] holds, for at most twenty seconds. */
    fun await(what: String, done: () -> Boolean) {
        // The deadline is 20 seconds; an exception from done counts as false, so conditions may
        // use !! or casts on views that do not exist yet.
        val end = System.currentTimeMillis() + 20_000
        while (!runCatching(done).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what on ${front.javaClass.simpleName}: ${texts()}" }
            step()
        }
    }

    /**
     * This is the newest activity that is not finishing; it throws if every activity is finishing,
     * which inside await just means the wait goes on.
     */
    val front: Activity get() = controllers.map { it.get() }.last { !it.isFinishing }

    /** The step screen in front, in the widget's fragment container. */
    val screen: Fragment? get() = (front as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }

    /**
     * The fragment must also have its view, since callers read its view or binding right after.
     */
    fun awaitScreen(type: Class<*>) = await(type.simpleName) { type.isInstance(screen) && screen!!.view != null }

    fun awaitText(text: String) = await("'$text'") { byText(front.window.decorView, text) != null }

    /**
     * Texts are collected depth-first in child order, from shown views only; an EditText is a
     * TextView, so typed input is listed too, and blank texts are left out.
     */
    fun texts(root: View = front.window.decorView): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the clickable view that shows [text], once it is enabled. */
    fun tap(text: String) = apply {
        lateinit var target: View
        await("'$text' to tap") {
            // a button is tapped itself, other texts through the row or frame that takes the tap
            var view = byText(front.window.decorView, text)!!
            // A Button is kept as found, even while it is not clickable yet; the condition below
            // then keeps the wait going until it is.
            if (view !is Button) while (!view.isClickable) view = view.parent as View
            target = view
            // Only an enabled, clickable target ends the wait, so a disabled Continue is never
            // clicked.
            view.isEnabled && view.isClickable
        }
        target.performClick()
    }

    fun click(id: String) = apply { view(id).performClick() }

    fun type(id: String, text: String) = apply { edit(view(id)).setText(text) }

    /** Row [position] of the list [id], laid out as on a screen. */
    fun row(id: String, position: Int): View = row(view(id) as RecyclerView, position)

    fun row(list: RecyclerView, position: Int): View {
        lateinit var row: View
        await("row $position") {
            // Measuring and laying the list out in a 320 by 3000 box makes it bind holders for the
            // rows that fit; a row not bound yet gives null, and the !! keeps the wait going.
            list.measure(0, 0)
            list.layout(0, 0, 320, 3000)
            row = list.findViewHolderForAdapterPosition(position)!!.itemView
            true
        }
        return row
    }

    /**
     * This is a depth-first search for the first EditText. runCatching turns a leaf that is not a
     * ViewGroup, or a group without any EditText, into null so the search moves on; if no EditText
     * exists at all, firstNotNullOf throws.
     */
    fun edit(view: View): EditText = view as? EditText ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
        runCatching { edit(view.getChildAt(it)) }.getOrNull()
    }

    fun view(id: String, root: View = front.window.decorView): View {
        val app = RuntimeEnvironment.getApplication()
        // The id name is resolved in the app's own package; an unknown name gives 0.
        val resId = app.resources.getIdentifier(id, "id", app.packageName)
        lateinit var found: View
        // A shown view wins; otherwise findViewById may return a hidden view, so callers can reach
        // a view before it shows.
        await("#$id") { found = shown(root, resId) ?: root.findViewById(resId)!!; true }
        return found
    }

    private fun shown(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), id) }
        else -> null
    }

    private fun byText(view: View, text: String): View? = when {
        !view.isShown -> null
        // Text matches ignoring case and outer spaces, so "continue" also finds a Continue button.
        view is TextView && view.text.toString().trim().equals(text, true) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { byText(view.getChildAt(it), text) }
        else -> null
    }

    /** What a browser does with the page loaded in [webView]: loads it and follows its redirect, which the page's client sees. */
    fun followRedirect(webView: WebView) {
        // The last loaded URL is fetched over HTTP; the url= value up to its closing quote is
        // taken, &amp; is turned back into &, and the result goes to the page's WebViewClient as
        // the next navigation.
        val page = URL(shadowOf(webView).lastLoadedUrl).readText()
        val next = Regex("url=([^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
        webView.webViewClient.shouldOverrideUrlLoading(webView, UrlRedirectClientTest.request(next))
    }
}
