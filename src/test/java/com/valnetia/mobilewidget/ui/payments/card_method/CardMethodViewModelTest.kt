/*
 * Checks the pay-with-card view model against a buy with one saved card. Setup follows these
 * steps: it opens an EUR-to-BTC request, signs in, submits a quote of 100, creates a credit-card
 * invoice, stores its transaction, and posts a card with the bearer token. The view model starts
 * when its list is observed and its refresh trigger fires. Its list state must then hold the
 * masked card followed by the new-card row. After the first row's type is set on timerLiveData,
 * the list must drop to one row and the server must list no cards.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.usecase.CardsUseCase
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import com.valnetia.mobilewidget.usecase.loadCards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pay-with-card view model lists the saved cards with the "new card" row, and deletes a card. */
@RunWith(RobolectricTestRunner::class)
class CardMethodViewModelTest : WidgetTest() {

    @Test
    fun savedCardsAreListedAndOneIsDeleted() {
        runBlocking(Dispatchers.IO) {
            val request = openRequest("EUR", "BTC")
            container.d.request.value = request
            signIn(request)
            QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), request.requestId)()
            val jwt = container.k.getValidToken().jwt
            val invoice = WidgetApi.createInvoice(jwt, request.requestId, "credit-card", false)
            container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, false)
            // The saved card appears in the list masked to its first six and last four digits.
            val card = """{"card_number":"4111111111111111","cardholder_name":"ANNA SMITH","expiration_date":"12/40"}"""
            ApiRequest(U.d(null, false), HttpMethod.POST, "Bearer $jwt", card.toRequestBody()).execute()
        }
        val viewModel = CardMethodViewModel2()
        // An empty forever-observer keeps uiListLive active for the whole test.
        viewModel.uiListLive.observeForever { }
        // Emitting Unit on refreshTrigger starts the load.
        viewModel.viewModelScope.launch { viewModel.refreshTrigger.emit(Unit) }

        awaitMain { viewModel.listState.value.isNotEmpty() }
        val rows = viewModel.listState.value
        // A card row is shown by its masked number and any other row by its type, so the last row
        // reads "new-card".
        assertEquals(listOf("411111******1111", "new-card"), rows.map { (it as? CardItem)?.number ?: it.type })

        // This test deletes the card by setting the first row's type on timerLiveData.
        viewModel.timerLiveData.value = rows[0].type
        awaitMain { viewModel.listState.value.size == 1 }
        // CardsUseCase reads from the server on IO, and once the card is gone it must return an
        // empty list.
        assertEquals(emptyList<Any>(), runBlocking(Dispatchers.IO) { CardsUseCase().loadCards() })
    }
}
