package com.valnetia.mobilewidget.ui.menu

import android.os.Looper
import com.google.firebase.firestore.pipeline.N
import com.valnetia.backend.WidgetBackend
import com.valnetia.mobilewidget.LanguageManager
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * The screen test widget with the replacement backend as the host of every call and page, and a
 * device language of [locale].
 */
internal class MenuScreenWidget(
    texts: Map<String, String> = emptyMap(),
    locale: Locale = Locale.ENGLISH,
    private val base: ScreenTestWidget = ScreenTestWidget(texts),
) : N.Widget by base {
    // started at once, so that screens read the host setting when they open
    val backend: WidgetBackend = base.backend
    val container get() = base.container
    private val languages = LanguageManager(RuntimeEnvironment.getApplication(), locale)

    override fun languageManager() = languages

    fun install() = apply { N.widget = this }

    fun uninstall() {
        N.widget = null
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        backend.stop()
    }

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
}
