package com.valnetia.mobilewidget

import com.google.firebase.firestore.pipeline.N
import com.valnetia.backend.WidgetBackend
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.api.interceptor.UserBannedInterceptor
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.core.SiftActivityTracker
import com.valnetia.mobilewidget.dependency.DependencyContainer
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import com.valnetia.mobilewidget.usecase.ConfirmEmailCodeContinuation
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/**
 * The widget's layer below its screens, as the widget joins it: the container, the current widget
 * that the code reaches through N.e() (its OkHttp client with the banned-user interceptor) and the
 * replacement backend the client is pointed at.
 */
abstract class WidgetTest {
    val email = "anna.smith@mail.example"
    val backend = WidgetBackend().start()
    lateinit var container: DependencyContainer
    val banned = MutableStateFlow(false)
    val shouldClose = MutableStateFlow(false)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun startWidget() {
        System.setProperty(LocalBackendInterceptor.PROPERTY, backend.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        val languages = LanguageManager(app, Locale.ENGLISH)
        N.widget = object : N.Widget {
            override val environment = ValnetiaEnvironment.SANDBOX
            override val okHttpClient by lazy {
                OkHttpClient.Builder().addInterceptor(LocalBackendInterceptor()).addInterceptor(UserBannedInterceptor()).build()
            }
            override fun configuration() = ValnetiaConfiguration(ValnetiaEnvironment.SANDBOX, false)
            override fun languageManager() = languages
            override fun obneRenDeviceId() = "device-1"
            override fun keysConfig(): KeysConfig? = null
            override fun repoProvider() = container
            override fun isUserBanned() = banned
            override fun getWidgetShouldClose() = shouldClose
            override val widgetScope = scope
        }
        // as the widget builds it, with its activity tracker
        container = DependencyContainer(app, SiftActivityTracker(app), ValnetiaEnvironment.SANDBOX)
    }

    @After
    fun stopWidget() {
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        N.widget = null
        scope.cancel()
        backend.stop()
    }

    /** Opens a request of the backend and loads it as the widget's loading screen does. */
    fun openRequest(from: String, to: String, flow: String = "FIAT_CRYPTO"): Request2 {
        val id = backend.createRequest(email, from, to, flow).id
        val body = ApiRequest("https://widget-api.sandbox.exchange.example/v1/request/$id", HttpMethod.GET).execute().string()
        return LazyHolder.json.value.decodeFromString(RequestEntity.serializer(), body).toRequest(JSONObject(body).tryGetWallets())
    }

    /** Signs in with the code e-mailed for [request]. */
    suspend fun signIn(request: Request2) {
        OtpSessionUseCase().createSession(request, email)
        ConfirmEmailCodeContinuation(PaymentMethodUseCase(), backend.codeSentTo(email)!!, email)()
    }
}
