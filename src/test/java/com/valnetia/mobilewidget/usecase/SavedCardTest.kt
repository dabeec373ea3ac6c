/*
 * The test builds the state a card list needs, one step after another: a request is opened and put
 * into the container, the user signs in, a quote is submitted, and an invoice is created and its
 * transaction set. Only then is a card posted with the signed-in JWT. CardsUseCase lists the card
 * and PaymentApiLambda deletes it. A second load shows the list empty again.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.CardDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A card saved by the signed-in user, listed for the transaction's flow and deleted. */
@RunWith(RobolectricTestRunner::class)
class SavedCardTest : WidgetTest() {

    @Test
    fun aSavedCardIsListedAndDeleted() = runBlocking(Dispatchers.IO) {
        val request = openRequest("EUR", "BTC")
        container.d.request.value = request
        signIn(request)
        QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), request.requestId)()
        val jwt = container.k.getValidToken().jwt
        // The invoice and its transaction are fetched with the same JWT that posts the card, so
        // card and list belong to one user.
        val invoice = WidgetApi.createInvoice(jwt, request.requestId, "credit-card", false)
        container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, false)
        // the card as the add-card form saves it
        val card = """{"card_number":"5555555555554444","cardholder_name":"ANNA SMITH","expiration_date":"12/40"}"""
        ApiRequest(U.d(null, false), HttpMethod.POST, "Bearer $jwt", card.toRequestBody()).execute()

        val cards = CardsUseCase().loadCards()

        // The masked form keeps the first six and last four digits of 5555555555554444 and masks
        // the six between them.
        assertEquals(listOf("555555******4444"), cards.map { it.maskedNumber })
        assertEquals(CardDetails.MASTERCARD, cards[0].type)
        // The loaded list must also be published in the container, not only returned.
        assertEquals(cards, container.n.cards.value)

        PaymentApiLambda().cardDelete(RiskConfigUseCase(), cards[0].id)

        // A fresh load after the delete must find nothing left.
        assertEquals(emptyList<Any>(), CardsUseCase().loadCards())
    }
}
