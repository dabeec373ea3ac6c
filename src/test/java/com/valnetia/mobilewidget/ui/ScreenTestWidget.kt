/*
 * Supports screen tests. ScreenTestWidget wraps a real widget, exposes its dependencies by
 * delegation and preloads its translations. install puts it in the global widget slot that screens
 * read, and uninstall takes it out. Its local backend starts only on first use and points the
 * widget at itself through a system property. awaitMain and allTexts let tests wait on the main
 * looper and read what a view shows.
 */
package com.valnetia.mobilewidget.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import com.valnetia.mobilewidget.widget.WidgetDependencies
import com.valnetia.mobilewidget.api.ValnetiaThemes
import com.valnetia.backend.WidgetBackend
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import xyz.lorvaria.pay.R

/** The widget the screens read through `requireWidget()` in tests, with [texts] as its loaded translations. */
internal class ScreenTestWidget(
    texts: Map<String, String> = emptyMap(),
    val widget: ValnetiaWidgetImpl = ValnetiaWidgetImpl(RuntimeEnvironment.getApplication(), ValnetiaEnvironment.SANDBOX, ValnetiaThemes.LIGHT)
        .also { it.localization().store.stateFlow.value = texts },
) : WidgetDependencies by widget {
    val container get() = widget.repoProvider
    val shouldClose get() = widget.widgetShouldClose
    /** The replacement backend, started on first use; the widget's calls go to it. */
    val backend by lazy { WidgetBackend().start().also { System.setProperty(LocalBackendInterceptor.PROPERTY, it.baseUrl) } }

    // Returns this, so construction and install chain in one expression.
    fun install() = apply { ValnetiaWidgetManager.widget = widget }

    fun uninstall() {
        ValnetiaWidgetManager.widget = null
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        widget.cancelCoroutines()
    }

    /** Opens a request of the backend for [email] and holds it as the widget's current request. */
    fun openRequest(email: String) {
        // The backend creates the request, which is then loaded by its id and set as the value
        // screens observe as the current request.
        container.d.request.value = com.valnetia.mobilewidget.loadRequest(backend.createRequest(email, "EUR", "BTC").id)
    }
}

/** A plain host for one screen fragment, in the widget's light theme. */
open class FragmentHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so every view the activity inflates uses it.
        setTheme(R.style.Theme_Valnetia_Light)
        super.onCreate(savedInstanceState)
    }
}

/** Runs the main looper until [done] holds (work on other threads included), for at most ten seconds. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        // Throws IllegalStateException "timed out" once ten seconds of wall time pass without done
        // holding.
        check(System.currentTimeMillis() < end) { "timed out" }
        // idle runs only what is due now on the paused looper. The 10 ms sleep lets other threads
        // post results before the next check.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Every text shown under this view, in layout order. */
fun android.view.View.allTexts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
    else -> emptyList()
}
