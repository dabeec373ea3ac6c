package com.valnetia.mobilewidget.ui.menu

import com.google.firebase.firestore.pipeline.N
import com.valnetia.backend.WidgetBackend
import com.valnetia.mobilewidget.KeysConfig
import com.valnetia.mobilewidget.LanguageManager
import com.valnetia.mobilewidget.NetworkConnectivityMonitor
import com.valnetia.mobilewidget.ThemeManager
import com.valnetia.mobilewidget.ValnetiaConfiguration
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.ValnetiaThemes
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.core.SessionRaceHelper
import com.valnetia.mobilewidget.dependency.DependencyContainer
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/**
 * The widget that the menu screens read through `N.e()`, with [texts] as its loaded translations and
 * the replacement backend as the host of every call and page.
 */
internal class MenuScreenWidget(texts: Map<String, String> = emptyMap(), locale: Locale = Locale.ENGLISH) : N.Widget {
    val backend = WidgetBackend().start().also { System.setProperty(LocalBackendInterceptor.PROPERTY, it.baseUrl) }
    private val app = RuntimeEnvironment.getApplication()
    val container by lazy { DependencyContainer(app, com.valnetia.mobilewidget.core.SiftActivityTracker(app), ValnetiaEnvironment.SANDBOX) }
    private val strings by lazy { LocalizedStrings(container.localizationRepository).also { it.store.stateFlow.value = texts } }
    private val themes = ThemeManager(app, ValnetiaThemes.LIGHT)
    private val languages = LanguageManager(app, locale)
    private val monitor by lazy { NetworkConnectivityMonitor(app) }
    override val environment = ValnetiaEnvironment.SANDBOX
    override val widgetScope = kotlinx.coroutines.MainScope()
    override val okHttpClient = OkHttpClient.Builder().addInterceptor(LocalBackendInterceptor()).build()
    override val currentlyOpenedScreen = MutableStateFlow<Class<*>?>(null)
    override fun configuration() = ValnetiaConfiguration(ValnetiaEnvironment.SANDBOX, false)
    override fun languageManager() = languages
    override fun obneRenDeviceId() = "device-1"
    override fun keysConfig(): KeysConfig? = null
    override fun repoProvider() = container
    override fun localization() = strings
    override fun themeManager() = themes
    override fun connectivityManager() = monitor

    fun install() = apply { N.widget = this }

    /** Opens a request of the backend for [email] and holds it as the widget's current request. */
    fun openRequest(email: String = "anna.smith@mail.example"): Request2 {
        val id = backend.createRequest(email, "EUR", "BTC").id
        val body = ApiRequest("https://widget-api.sandbox.exchange.example/v1/request/$id", HttpMethod.GET).execute().string()
        return LazyHolder.json.value.decodeFromString(RequestEntity.serializer(), body).toRequest(JSONObject(body).tryGetWallets())
            .also { container.d.request.value = it }
    }

    /** Runs the main looper until [done] holds (work on other threads included), for at most ten seconds. */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun uninstall() {
        N.widget = null
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        backend.stop()
    }
}
