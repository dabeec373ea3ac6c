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
    val backend: WidgetBackend = WidgetBackend().start().also { System.setProperty(LocalBackendInterceptor.PROPERTY, it.baseUrl) },
    private val base: ScreenTestWidget = ScreenTestWidget(texts, OkHttpClient.Builder().addInterceptor(LocalBackendInterceptor()).build()),
) : N.Widget by base {
    val container get() = base.container
    private val languages = LanguageManager(RuntimeEnvironment.getApplication(), locale)

    override fun languageManager() = languages

    fun install() = apply { N.widget = this }

    fun uninstall() {
        N.widget = null
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        backend.stop()
    }

    /** Loads [request] of the backend and holds it as the widget's current request. */
    fun openRequest(request: WidgetBackend.WidgetRequest = backend.createRequest("anna.smith@mail.example", "EUR", "BTC")): Request2 {
        val body = ApiRequest("https://widget-api.sandbox.exchange.example/v1/request/${request.id}", HttpMethod.GET).execute().string()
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
