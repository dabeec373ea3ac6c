/*
 * Tests the widget's HTTP layer end to end against a local backend. Each test reads or posts
 * through WidgetApi or a raw ApiRequest, then checks either the parsed result or the typed
 * ApiException that comes back. The backend and its request are fields, and JUnit builds a fresh
 * instance per test, so every test gets its own backend and request. setUp points the widget at
 * that backend through a system property before building the widget. tearDown clears the property,
 * cancels the widget's coroutines, empties the global widget slot and stops the backend.
 */
package com.valnetia.mobilewidget.api

import com.valnetia.backend.WidgetBackend
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.request.EmailConfirmation
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.request.entity.ConfirmEmailCodeRequest
import com.valnetia.mobilewidget.model.response.Amount
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** WidgetApi and ApiRequest against the replacement backend, reached through the host setting. */
@RunWith(RobolectricTestRunner::class)
class WidgetApiTest {

    private val backend = WidgetBackend().start()
    private val request = backend.createRequest("anna.smith@mail.example", "EUR", "BTC")

    private lateinit var widget: ValnetiaWidgetImpl

    @Before
    fun setUp() {
        // Set before the widget is built, so everything the widget creates already sees the
        // backend's address.
        System.setProperty(LocalBackendInterceptor.PROPERTY, backend.baseUrl)
        widget = ValnetiaWidgetImpl(RuntimeEnvironment.getApplication(), ValnetiaEnvironment.SANDBOX)
    }

    @After
    fun tearDown() {
        System.clearProperty(LocalBackendInterceptor.PROPERTY)
        widget.cancelCoroutines()
        ValnetiaWidgetManager.widget = null
        backend.stop()
    }

    @Test
    fun loadsTheRequestWithItsWallet() {
        // as the loading screen does: one read, parsed into the entity and into the wallets
        val body = ApiRequest("https://widget-api.sandbox.exchange.example/v1/request/${request.id}", HttpMethod.GET)
            .execute().string()
        // The same body is decoded twice: once into the typed entity and once as a raw JSONObject
        // from which the wallets are pulled. toRequest then combines the two.
        val loaded = LazyHolder.json.value.decodeFromString(RequestEntity.serializer(), body)
            .toRequest(JSONObject(body).tryGetWallets())

        assertEquals(request.id, loaded.requestId)
        assertEquals(OperationType.BUY_CRYPTO, loaded.flowType)
        assertEquals(1, loaded.wallets.size)
    }

    @Test
    fun quotesTwoAmountsFromTheRateTable() {
        val small = WidgetApi.getQuote(request.id, QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), null)
        val large = WidgetApi.getQuote(request.id, QuoteData("EUR", "250", "BTC", QuoteDirection.FROM), null)

        // credit card: 3 % service fee and 1.50 EUR network fee, 60000 EUR a bitcoin
        val card = small.paymentMethods.first { it.paymentMethod == "credit-card" }
        // From 100 EUR: 3 % is 3.00, and adding 1.50 gives the 4.50 total fee. 95.50 / 60000 =
        // 0.0015916…, rounded to eight places as 0.00159167.
        assertEquals("0.00159167", card.amountTo.amount)
        assertEquals("4.50", card.fees.totalFee.amount)
        // At 250 EUR the fee is 7.50 + 1.50 = 9.00, and 241 / 60000 = 0.0040166… gives 0.00401667.
        // The fixed network fee keeps the result from being 2.5 times the small quote.
        assertEquals("0.00401667", large.paymentMethods.first { it.paymentMethod == "credit-card" }.amountTo.amount)
        assertEquals(QuoteDirection.FROM, small.direction)
        assertTrue(small.id != large.id)
    }

    @Test
    fun loginWithTheOneTimeTokenGivesTheUser() {
        // The one-time token the backend issued with the request is exchanged for a JWT pair. The
        // JWT alone then reads the user.
        val token = WidgetApi.login(request.id, request.oneTimeToken)
        val user = WidgetApi.getUser(token.jwt)

        assertEquals("anna.smith@mail.example", user.email)
        assertTrue(token.jwtExpiresAt.isBefore(token.refreshTokenExpiresAt))
    }

    @Test
    fun errorCodesWinOverTheirStatus() {
        val token = WidgetApi.login(request.id, request.oneTimeToken)
        // Blocking after login leaves an already issued JWT in hand, so the next call fails on the
        // block rather than on sign-in.
        backend.blockUser("anna.smith@mail.example")

        // Both calls must come back as specific Server subtypes: a blocked user as Banned,
        // carrying the backend's message, and an unknown session id as the SessionNotFound object.
        assertEquals(ApiException.Server.Banned("User is blocked"), failure { WidgetApi.getUser(token.jwt) })
        assertEquals(ApiException.Server.SessionNotFound, failure { WidgetApi.resendCode("no-such-session", "en") })
    }

    @Test
    fun wrongCodesCountDownTheAttempts() {
        val session = WidgetApi.createSession(EmailConfirmation("anna.smith@mail.example", "en", null, request.id, "product-1"))
        val confirm = "https://api.sandbox.payments.example/public/authentication-service/v1/session/${session.sessionId}/confirm"
        val body = LazyHolder.json.value.encodeToString(ConfirmEmailCodeRequest.serializer(), ConfirmEmailCodeRequest("000000"))

        // Three tries with the same wrong code. The remaining count goes 2, then 1, and the third
        // try reports the limit instead of WrongOtp(0).
        val failures = List(3) { failure { ApiRequest(confirm, HttpMethod.POST, null, body.toRequestBody(), 100).execute() } }

        assertEquals(3, session.attempts)
        assertEquals(
            listOf(ApiException.Server.WrongOtp(2), ApiException.Server.WrongOtp(1), ApiException.Server.OtpAttemptsLimit),
            failures,
        )
    }

    @Test
    fun anAmountBelowTheLimitGivesTheLimitInBothCurrencies() {
        // 5 EUR is under the minimum, so the quote call throws instead of returning.
        val error = failure { WidgetApi.getQuote(request.id, QuoteData("EUR", "5", "BTC", QuoteDirection.FROM), null) }

        val validation = error as ApiException.Server.QuoteValidation
        assertEquals("Amount must be at least 20.00 EUR", validation.message)
        assertEquals(Amount("20.00", null, "EUR", null, null), validation.amountFrom)
        // The limit comes in both currencies. 20.00 EUR at 60000 EUR a bitcoin is 0.000333333…,
        // rounded to 0.00033333, with no fee taken off.
        assertEquals(Amount("0.00033333", null, "BTC", null, null), validation.amountTo)
    }

    /**
     * Runs call and returns whatever it throws, any Throwable included. If call returns normally,
     * the test fails.
     */
    private fun failure(call: () -> Unit): Throwable {
        try {
            call()
        } catch (e: Throwable) {
            return e
        }
        fail("no error")
        // fail is a void Java method, so Kotlin needs this throw to end the function without a
        // value to return. It never runs.
        throw AssertionError()
    }
}
