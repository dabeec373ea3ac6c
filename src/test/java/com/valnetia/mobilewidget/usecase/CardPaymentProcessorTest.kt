/*
 * Checks that a saved card's payment is routed to the provider the server picks for it. The test
 * signs in, submits a 100 EUR quote and creates a credit-card invoice. Then, for each card number,
 * it saves the card through an API request and runs the card payment flow with the saved id, which
 * returns the provider.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.PaymentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved card's payment goes to the provider that the server's processor id names. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentProcessorTest : WidgetTest() {

    @Test
    fun theProcessorIdPicksTheProvider() = runBlocking(Dispatchers.IO) {
        val request = openRequest("EUR", "BTC")
        container.d.request.value = request
        signIn(request)
        QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), request.requestId)()
        val jwt = container.k.getValidToken().jwt
        val invoice = WidgetApi.createInvoice(jwt, request.requestId, "credit-card", false)
        container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, false)

        // Saves a card with the given number and a fixed holder and expiry, then returns the
        // provider that the payment flow reports for it.
        fun provider(number: String): Any? {
            val card = """{"card_number":"$number","cardholder_name":"ANNA SMITH","expiration_date":"12/40"}"""
            // The saved card's id is read from the response's JSON body.
            val id = JSONObject(ApiRequest(U.d(null, false), HttpMethod.POST, "Bearer $jwt", card.toRequestBody()).execute().string()).getString("id")
            return runBlocking { PaymentFlowCoroutine(CardPaymentUseCase(), id, null, 10).run() }
        }
        // Each number yields a different provider, so all four are covered.
        assertEquals(PaymentProvider.WORLD_PAY, provider("5555555555554444"))
        assertEquals(PaymentProvider.VALNETIA, provider("4111111111111111"))
        assertEquals(PaymentProvider.BRIDGER_PAY, provider("6011111111111117"))
        assertEquals(PaymentProvider.OTHERS, provider("378282246310005"))
    }
}
