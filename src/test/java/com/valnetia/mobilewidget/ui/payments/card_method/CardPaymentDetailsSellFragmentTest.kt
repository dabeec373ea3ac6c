/*
 * Checks that the sell's payout card screen refuses a saved card that can't receive payouts. Setup
 * mirrors the other sell tests: a BTC-to-EUR request, sign-in, a 0.01 quote, a credit-card invoice
 * with its transaction stored, and a Mastercard test number posted as a saved card. The fragment
 * is added to the Host activity from GooglePayPaymentMethodFragmentTest, which records navigation
 * steps. After the card's button is pressed, the title must show the cannot-receive-payouts key
 * and no step may have been recorded.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Choosing the payout card of a sell: a card that can't receive payouts is refused (the one that can: JourneysTest). */
@RunWith(RobolectricTestRunner::class)
class CardPaymentDetailsSellFragmentTest : WidgetTest() {

    @Test
    fun refusesACardThatCantReceiveThePayout() {
        runBlocking(Dispatchers.IO) {
            val request = openRequest("BTC", "EUR", "CRYPTO_FIAT")
            container.d.request.value = request
            signIn(request)
            QuoteSubmitContinuation(QuoteUseCase(), QuoteData("BTC", "0.01", "EUR", QuoteDirection.FROM), request.requestId)()
            val jwt = container.k.getValidToken().jwt
            val invoice = WidgetApi.createInvoice(jwt, request.requestId, "credit-card", true)
            container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, true)
            // This card becomes the row at position 0, read below as mastercard.
            val card = """{"card_number":"5555555555554444","cardholder_name":"ANNA SMITH","expiration_date":"12/40"}"""
            ApiRequest(U.d(null, false), HttpMethod.POST, "Bearer $jwt", card.toRequestBody()).execute()
        }
        // Reusing the other test's Host sends navigateToStep calls into host.steps and leaves the
        // screen unchanged.
        val host = Robolectric.buildActivity(GooglePayPaymentMethodFragmentTest.Host::class.java).setup().get()
        val screen = CardPaymentDetailsSellFragment().apply { arguments = bundleOf() }
        // commitNow attaches the fragment synchronously, so its binding can be used on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.binding.cardList
        // The layout runs inside the poll because rows arrive later. More than one child means the
        // card row is bound together with at least one other row.
        awaitMain {
            list.measure(0, 0)
            list.layout(0, 0, 320, 2000)
            list.childCount > 1
        }
        val mastercard = (list.findViewHolderForAdapterPosition(0) as PayoutCardViewHolder).binding

        mastercard.button.performClick()
        // The refusal shows up as the title turning visible. Because the page is not left,
        // host.steps stays empty.
        awaitMain { screen.binding.title.visibility == View.VISIBLE }
        assertEquals("mobsdk.new_card_cant_receive_payouts", screen.binding.title.text.toString())
        assertEquals(emptyList<ParcelableBase>(), host.steps)
    }
}
