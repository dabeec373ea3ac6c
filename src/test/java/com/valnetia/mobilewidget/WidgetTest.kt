/*
 * Base for widget tests. Each test instance starts its own backend and, before each test, builds a
 * fresh widget whose requests go to that backend. After the test, the widget's coroutines are
 * cancelled, the global widget is cleared and the backend is stopped. openRequest and signIn give
 * tests a loaded request and a signed-in session.
 */
package com.valnetia.mobilewidget

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.backend.WidgetBackend
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.dependency.DependencyContainer
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import com.valnetia.mobilewidget.usecase.ConfirmEmailCodeContinuation
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment

/**
 * The widget's layer below its screens, as the widget joins it: the container, the current widget
 * that the code reaches through requireWidget() (its OkHttp client with the banned-user interceptor) and the
 * replacement backend the client is pointed at.
 */
abstract class WidgetTest {
    /**
     * The address that requests are created for and that sign-in codes are sent to.
     */
    val email = "anna.smith@mail.example"
    /**
     * Started when the test instance is created, so it is already running when startWidget builds
     * the widget.
     */
    val backend = WidgetBackend().start()
    lateinit var widget: ValnetiaWidgetImpl
    /**
     * These getters read the current widget, so they always follow the one built for this test.
     */
    val container: DependencyContainer get() = widget.repoProvider
    val banned get() = widget.isUserBanned
    val shouldClose get() = widget.widgetShouldClose

    @Before
    fun startWidget() {
        // Set before the widget is constructed and cleared in stopWidget, so the backend address
        // lives exactly as long as this test's widget.
        System.setProperty(LocalBackendInterceptor.PROPERTY, backend.baseUrl)
        widget = ValnetiaWidgetImpl(RuntimeEnvironment.getApplication(), ValnetiaEnvironment.SANDBOX)
    }

    @After
    fun stopWidget() {
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        // Cancelling first stops the widget's background work before the backend it talks to is
        // stopped.
        widget.cancelCoroutines()
        ValnetiaWidgetManager.widget = null
        backend.stop()
    }

    /** Opens a request of the backend and loads it as the widget's loading screen does. */
    fun openRequest(from: String, to: String, flow: String = "FIAT_CRYPTO"): Request2 =
        loadRequest(backend.createRequest(email, from, to, flow).id)

    /** Signs in with the code e-mailed for [request]. */
    suspend fun signIn(request: Request2) {
        // The session must be created before any code is sent; codeSentTo then fails through !! if
        // no code reached the address.
        OtpSessionUseCase().createSession(request, email)
        ConfirmEmailCodeContinuation(PaymentMethodUseCase(), backend.codeSentTo(email)!!, email)()
    }
}

/** Loads request [id] from the widget API and maps it, as the widget's loading screen does. */
fun loadRequest(id: String): Request2 {
    val body = ApiRequest("https://widget-api.sandbox.exchange.example/v1/request/$id", HttpMethod.GET).execute().string()
    // The body is decoded twice: once into RequestEntity, and once as a raw JSONObject from which
    // the wallets are read for the mapping.
    return LazyHolder.json.value.decodeFromString(RequestEntity.serializer(), body).toRequest(JSONObject(body).tryGetWallets())
}
