package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.N
import com.valnetia.backend.WidgetBackend
import com.valnetia.mobilewidget.KeysConfig
import com.valnetia.mobilewidget.LanguageManager
import com.valnetia.mobilewidget.ValnetiaConfiguration
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.api.interceptor.UserBannedInterceptor
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.core.SessionRaceHelper
import com.valnetia.mobilewidget.dependency.DependencyContainer
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** E-mail one-time-code sign-in through the container, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {
    private val email = "anna.smith@mail.example"
    private val backend = WidgetBackend().start()
    private lateinit var container: DependencyContainer
    private val banned = MutableStateFlow(false)
    private val shouldClose = MutableStateFlow(false)

    @Before
    fun setUp() {
        System.setProperty(LocalBackendInterceptor.PROPERTY, backend.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        val languages = LanguageManager(app, Locale.ENGLISH)
        container = DependencyContainer(app, object : SessionRaceHelper {}, ValnetiaEnvironment.SANDBOX)
        N.widget = object : N.Widget {
            override val environment = ValnetiaEnvironment.SANDBOX
            // as the widget builds it, once the widget is set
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
        }
    }

    @After
    fun tearDown() {
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        N.widget = null
        backend.stop()
    }

    private fun signIn() = runBlocking(Dispatchers.IO) {
        val id = backend.createRequest(email, "EUR", "BTC").id
        val body = ApiRequest("https://widget-api.sandbox.exchange.example/v1/request/$id", HttpMethod.GET).execute().string()
        val request = LazyHolder.json.value.decodeFromString(RequestEntity.serializer(), body).toRequest(JSONObject(body).tryGetWallets())

        OtpSessionUseCase().createSession(request, email)
        try {
            ConfirmEmailCodeContinuation(PaymentMethodUseCase(), "000000", email)()
            fail("a wrong code signs in")
        } catch (e: ApiException.Server.WrongOtp) {
            assertEquals(2, e.attempts)
        }
        assertNull(container.a.getToken())

        ConfirmEmailCodeContinuation(PaymentMethodUseCase(), backend.codeSentTo(email)!!, email)()
    }

    @Test
    fun theRightCodeStoresTheTokenAfterAWrongOneIsCounted() {
        signIn()
        runBlocking(Dispatchers.IO) {
            val token = container.k.getValidToken()
            assertEquals(email, WidgetApi.getUser(token.jwt).email)
            assertEquals(email, container.f.preferences.getString("key.user_email", null))
        }
    }

    @Test
    fun anExpiredTokenIsRefreshed() {
        signIn()
        runBlocking(Dispatchers.IO) {
            val token = container.a.getToken()!!
            val expired = token.copy(jwtExpiresAt = token.jwtExpiresAt.minusHours(1))
            container.a.saveToken(expired)

            val refreshed = container.k.getValidToken()

            assertNotEquals(token.refreshToken, refreshed.refreshToken)
            assertTrue(refreshed.jwtExpiresAt.isAfter(expired.jwtExpiresAt))
            assertEquals(refreshed, container.a.getToken())
        }
    }

    @Test
    fun logoutClearsTheSession() {
        signIn()
        runBlocking(Dispatchers.IO) {
            SessionActionContinuation(3, WalletSettingsUseCase())()

            assertNull(container.a.getToken())
            assertNull(container.f.preferences.getString("key.user_email", null))
            assertTrue(shouldClose.value)
        }
    }

    @Test
    fun aBlockedUserRaisesTheBannedFlag() {
        signIn()
        backend.blockUser(email)
        runBlocking(Dispatchers.IO) {
            val token = container.k.getValidToken()
            try {
                WidgetApi.getUser(token.jwt)
                fail("a blocked user is served")
            } catch (e: ApiException.Server.Banned) {
            }
            assertTrue(banned.value)
        }
    }
}
