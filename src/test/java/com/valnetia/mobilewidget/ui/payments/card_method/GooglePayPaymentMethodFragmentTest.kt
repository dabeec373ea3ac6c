/*
 * Tests the buy-side payment method screen. Before each test, a transaction with one saved card is
 * set up. open adds GooglePayPaymentMethodFragment to Host, which records the steps it is asked
 * for and counts add-card requests, and then waits until the list has bound rows. The tests cover
 * paying with the saved card after a valid CVC, and the pay button's check for open, cancelled and
 * unknown invoices. They also cover Google Pay, whose static PaymentsClient switches are set by
 * each test and reset afterwards.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.core.os.bundleOf
import android.os.Looper.getMainLooper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.ValnetiaGPayConfiguration
import com.valnetia.mobilewidget.ValnetiaGPayEnvironment
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.local.CardProcessingStep
import com.valnetia.mobilewidget.model.local.GpayProcessing
import com.valnetia.mobilewidget.model.local.PaymentSuccess
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.WidgetEvents
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingHost
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.Duration
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.core.view.isVisible
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Paying for a buy with a saved card and its CVC (or adding a card), or with Google Pay, which pays nothing unless a test says so. */
@RunWith(RobolectricTestRunner::class)
class GooglePayPaymentMethodFragmentTest : WidgetTest() {
    /**
     * Host records requests and does not navigate. Each step passed to navigateToStep is appended
     * to steps, and each onAddNewCard call increments addCardOpened, so tests can assert on what
     * the fragment asked for.
     */
    class Host : FragmentHostActivity(), CardMethodHost, WidgetEvents {
        val steps = mutableListOf<ParcelableBase>()
        var addCardOpened = 0
        override fun navigateToStep(nextStep: ParcelableBase, addToBackStack: Boolean, reverseAnimation: Boolean) {
            steps += nextStep
        }
        override fun onAddNewCard() {
            addCardOpened++
        }
    }

    @Before
    fun openTransactionWithSavedCard() = runBlocking(Dispatchers.IO) {
        val request = openRequest("EUR", "BTC")
        container.d.request.value = request
        signIn(request)
        QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), request.requestId)()
        val jwt = container.k.getValidToken().jwt
        val invoice = WidgetApi.createInvoice(jwt, request.requestId, "credit-card", false)
        container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, false)
        val card = """{"card_number":"4111111111111111","cardholder_name":"ANNA SMITH","expiration_date":"12/40"}"""
        ApiRequest(U.d(null, false), HttpMethod.POST, "Bearer $jwt", card.toRequestBody()).execute()
        // Ending the block with Unit gives this expression-bodied function the type Unit. That
        // compiles to the void method JUnit requires for @Before; without it, the function would
        // return execute()'s result.
        Unit
    }

    @After
    fun resetGooglePay() {
        ValnetiaWidgetManager.gpayConfiguration = null
        PaymentsClient.readyToPay = false
        PaymentsClient.paidWith = null
    }

    /**
     * Passes the pairs to the fragment as arguments and commits it synchronously. It then polls
     * until the laid-out list has more than one child, and returns the host with a holder for
     * every adapter position.
     */
    private fun open(vararg args: Pair<String, Any?>): Pair<Host, List<CardMethodViewHolder>> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = GooglePayPaymentMethodFragment().apply { arguments = bundleOf(*args) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.binding.cardList
        awaitMain {
            list.measure(0, 0)
            list.layout(0, 0, 320, 2000)
            list.childCount > 1
        }
        return host to (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as CardMethodViewHolder }
    }

    @Test
    fun paysWithTheSavedCardOnceACvcIsEntered() {
        val (host, rows) = open()
        // Without a Google Pay configuration, row 0 is the saved card and row 1 is the new-card
        // row.
        val card = (rows[0] as CardBindingItem).binding
        assertEquals(listOf("411111******1111", "new-card"), rows.map { (it as? CardBindingItem)?.binding?.mViewModel?.number ?: "new-card" })

        // too short a CVC is refused on the row, and nothing is paid
        card.cardNumberInput.editText.setText("12")
        // Two digits are too few: the pay button sets the invalid-CVC error on the row's input,
        // and no step is recorded.
        card.payButton.performClick()
        assertEquals("mobsdk.payment_details_invalid_cvc", card.cardNumberInput.inputLayout.error)
        assertEquals(emptyList<ParcelableBase>(), host.steps)

        card.cardNumberInput.editText.setText("123")
        card.payButton.performClick()
        // A three-digit CVC passes. The single recorded step carries the card's id and the CVC as
        // typed.
        assertEquals(listOf(CardProcessingStep(card.mViewModel!!.id, "123")), host.steps)

        (rows[1] as NewCardViewHolder).binding.container.performClick()
        // The new-card row asks the host to open add-card exactly once, and records no step.
        assertEquals(1, host.addCardOpened)
    }

    @Test
    fun payButtonChecksTheRelevantMethod() {
        // ARG_PAYMENT_ERROR set to true opens the screen with the card error title already
        // visible.
        val (host, _) = open(BasePaymentMethodFragment.ARG_PAYMENT_ERROR to true)
        val binding = (host.supportFragmentManager.fragments.single() as GooglePayPaymentMethodFragment).binding
        assertTrue(binding.title.isVisible)

        // an open transaction: the server answers it, and the card error is cleared
        binding.submitButton.getChildAt(0).performClick()
        // For an open transaction the server answers the check, and the error title is hidden
        // again.
        awaitMain { !binding.title.isVisible }

        // a cancelled one has no relevant method left: the screen says so, with no dialog
        val invoice = container.e.transaction.value!!.invoiceId
        // The transaction is cancelled on the server only, while the locally stored transaction
        // keeps its old state.
        runBlocking(Dispatchers.IO) { PaymentApiLambda().cancelTransaction(RiskConfigUseCase(), invoice) }
        binding.submitButton.getChildAt(0).performClick()
        awaitMain { binding.title.isVisible }
        assertEquals("mobsdk.fallback_relevant_error", binding.title.text.toString())
        // A missing relevant method is shown only in the title; no dialog has been shown.
        assertNull(ShadowDialog.getLatestDialog())

        // any other failure offers a retry
        container.e.transaction.value = container.e.transaction.value!!.copy(invoiceId = "INV-0")
        binding.submitButton.getChildAt(0).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(emptyList<ParcelableBase>(), host.steps)
    }

    @Test
    fun googlePaySheetPaysNothingByDefault() {
        // With a TEST configuration and readyToPay set to true, row 0 becomes the Google Pay row.
        ValnetiaWidgetManager.gpayConfiguration = ValnetiaGPayConfiguration(ValnetiaGPayEnvironment.TEST, "GB", "merchant-1", "Lorvaria")
        PaymentsClient.readyToPay = true
        val (host, rows) = open()
        val googlePay = (rows[0] as GooglePayViewHolder).binding

        // paidWith is still null, so the sheet returns no payment: no step is recorded and
        // walletResultLive stays null.
        googlePay.googlePayButton.performClick()
        assertEquals(emptyList<ParcelableBase>(), host.steps)
        val viewModel = (host.supportFragmentManager.fragments.single() as GooglePayPaymentMethodFragment).getViewModel()
        assertNull((viewModel as CardMethodViewModel2).walletResultLive.value)
    }

    @Test
    fun aPaidGooglePaySheetIsProcessedToTheSuccessResult() {
        ValnetiaWidgetManager.gpayConfiguration = ValnetiaGPayConfiguration(ValnetiaGPayEnvironment.TEST, "GB", "merchant-1", "Lorvaria")
        PaymentsClient.readyToPay = true
        // A token with dummy signature fields. It is placed under tokenizationData, next to a
        // billing address, in the PaymentData that the sheet will return.
        val token = JSONObject().put("signature", "sig").put("protocolVersion", "ECv2").put("signedMessage", "msg")
            .put("intermediateSigningKey", JSONObject().put("signedKey", "key").put("signatures", JSONArray().put("s1")))
        PaymentsClient.paidWith = PaymentData.fromJson(JSONObject().put("paymentMethodData", JSONObject()
            .put("info", JSONObject().put("billingAddress", JSONObject().put("name", "ANNA SMITH").put("countryCode", "GB")))
            .put("tokenizationData", JSONObject().put("token", token.toString()))).toString())
        val (host, rows) = open()

        (rows[0] as GooglePayViewHolder).binding.googlePayButton.performClick()
        // The paid sheet yields a single GpayProcessing step, whose card is tied to the current
        // invoice.
        awaitMain { host.steps.isNotEmpty() }
        val card = (host.steps.single() as GpayProcessing).gpayCard
        assertEquals(container.e.transaction.value!!.invoiceId, card.invoice)

        // the processing screen, as the shell opens it for the step
        val processing = Robolectric.buildActivity(ProcessingHost::class.java).setup().get()
        // The processing fragment gets the card under arg.google_pay_card, the same way the shell
        // passes it for this step.
        val screen = PaymentProcessingFragment2().apply { arguments = bundleOf("arg.google_pay_card" to card) }
        processing.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Each poll advances the main looper clock by 200 milliseconds so that delayed processing
        // work can run. The wait ends when a step is recorded, and that step must be
        // PaymentSuccess with null.
        awaitMain { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)); processing.steps.isNotEmpty() }
        assertEquals(listOf(PaymentSuccess(null)), processing.steps)
    }
}
