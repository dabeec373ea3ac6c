/*
 * Builds a widget for screen tests whose calls and pages all go to a backend started in the
 * constructor. A system property points the local backend interceptor at that backend. The widget
 * is created under a briefly swapped default locale, and its loaded texts are then replaced. Tests
 * call install before opening a screen and openRequest when a screen needs a current request.
 * uninstall undoes these steps in teardown, and interface calls such as themeManager or
 * languageManager go to the wrapped widget.
 */
package com.valnetia.mobilewidget.ui.menu

import com.valnetia.backend.WidgetBackend
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import com.valnetia.mobilewidget.widget.WidgetDependencies
import com.valnetia.mobilewidget.api.ValnetiaThemes
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import android.os.Looper
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/**
 * The widget that the menu screens read through `requireWidget()`, with [texts] as its loaded translations and
 * the replacement backend as the host of every call and page.
 */
internal class MenuScreenWidget(
    texts: Map<String, String> = emptyMap(),
    locale: Locale = Locale.ENGLISH,
    val backend: WidgetBackend = WidgetBackend().start().also { System.setProperty(LocalBackendInterceptor.PROPERTY, it.baseUrl) },
    val widget: ValnetiaWidgetImpl = Locale.getDefault().let { device ->
        Locale.setDefault(locale)
        // The default locale is switched only while the widget is built, so it takes the requested
        // language, and is then restored so later code sees the device default. The texts are set
        // after creation, replacing whatever the widget had loaded.
        ValnetiaWidgetImpl(RuntimeEnvironment.getApplication(), ValnetiaEnvironment.SANDBOX, ValnetiaThemes.LIGHT)
            .also { Locale.setDefault(device); it.localization().store.stateFlow.value = texts }
    },
) : WidgetDependencies by widget {
    val container get() = widget.repoProvider

    // Returns this, so it chains from the constructor in a field initializer.
    fun install() = apply { ValnetiaWidgetManager.widget = widget }

    /** Loads [request] of the backend and holds it as the widget's current request. */
    fun openRequest(request: WidgetBackend.WidgetRequest = backend.createRequest("anna.smith@mail.example", "EUR", "BTC")): Request2 {
        // Loads the request through the same loader the app uses. By default the backend makes a
        // EUR to BTC request.
        return com.valnetia.mobilewidget.loadRequest(request.id).also { container.d.request.value = it }
    }

    /** Runs the main looper until [done] holds, as the screen tests' [com.valnetia.mobilewidget.ui.awaitMain] does. */
    fun awaitMain(done: () -> Boolean) = com.valnetia.mobilewidget.ui.awaitMain(done)

    fun uninstall() {
        // Coroutines are cancelled first and the backend is stopped last, so work still running
        // does not call a stopped server.
        widget.cancelCoroutines()
        ValnetiaWidgetManager.widget = null
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        backend.stop()
    }
}
