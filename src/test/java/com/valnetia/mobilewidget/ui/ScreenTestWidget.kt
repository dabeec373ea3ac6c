package com.valnetia.mobilewidget.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.KeysConfig
import com.valnetia.mobilewidget.LanguageManager
import com.valnetia.mobilewidget.NetworkConnectivityMonitor
import com.valnetia.mobilewidget.ThemeManager
import com.valnetia.mobilewidget.ValnetiaConfiguration
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.ValnetiaThemes
import com.valnetia.mobilewidget.core.SiftActivityTracker
import com.valnetia.mobilewidget.dependency.DependencyContainer
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.backend.WidgetBackend
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.json.JSONObject
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import xyz.lorvaria.pay.R
import java.util.Locale

/** The widget the screens read through `N.e()` in tests, with [texts] as its loaded translations. */
internal class ScreenTestWidget(texts: Map<String, String> = emptyMap()) : N.Widget {
    private val app = RuntimeEnvironment.getApplication()
    val container by lazy { DependencyContainer(app, SiftActivityTracker(app), ValnetiaEnvironment.SANDBOX) }
    private val strings by lazy { LocalizedStrings(container.localizationRepository).also { it.store.stateFlow.value = texts } }
    private val themes = ThemeManager(app, ValnetiaThemes.LIGHT)
    private val languages = LanguageManager(app, Locale.ENGLISH)
    private val monitor by lazy { NetworkConnectivityMonitor(app) }
    private val banned = MutableStateFlow(false)
    override val environment = ValnetiaEnvironment.SANDBOX
    /** The replacement backend, started on first use; the widget's calls go to it. */
    val backend by lazy { WidgetBackend().start().also { System.setProperty(LocalBackendInterceptor.PROPERTY, it.baseUrl) } }
    override val okHttpClient by lazy { backend.let { OkHttpClient.Builder().addInterceptor(LocalBackendInterceptor()).build() } }
    override val widgetScope = MainScope()
    override val currentlyOpenedScreen = MutableStateFlow<Class<*>?>(null)
    override fun configuration() = ValnetiaConfiguration(ValnetiaEnvironment.SANDBOX, false)
    override fun languageManager() = languages
    override fun obneRenDeviceId() = "device-1"
    override fun keysConfig(): KeysConfig? = null
    override fun repoProvider() = container
    override fun isUserBanned() = banned
    override fun localization() = strings
    override fun themeManager() = themes
    override fun connectivityManager() = monitor
    override fun getWidgetShouldClose() = shouldClose
    val shouldClose = MutableStateFlow(false)

    fun install() = apply { N.widget = this }

    fun uninstall() {
        N.widget = null
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        widgetScope.cancel()
    }

    /** Opens a request of the backend for [email] and holds it as the widget's current request. */
    fun openRequest(email: String) {
        val id = backend.createRequest(email, "EUR", "BTC").id
        val body = ApiRequest("https://widget-api.sandbox.exchange.example/v1/request/$id", HttpMethod.GET).execute().string()
        container.d.request.value = LazyHolder.json.value.decodeFromString(RequestEntity.serializer(), body).toRequest(JSONObject(body).tryGetWallets())
    }
}

/** A plain host for one screen fragment, in the widget's light theme. */
open class FragmentHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Valnetia_Light)
        super.onCreate(savedInstanceState)
    }
}

/** Runs the main looper until [done] holds (work on other threads included), for at most ten seconds. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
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
