/*
 * Tests the frictionless details screen of a sell under Robolectric. setUp walks the whole path on
 * the test backend: request, code session, confirmed sign-in, a quote for 0.01 BTC, and then an
 * invoice and its transaction, which it places in the container. A PaymentInitiatedListener on
 * ValnetiaWidgetManager counts how often the host app is told of a payment. tearDown clears the
 * listener because it is global. show() opens the fragment in a FrictionlessHost that records
 * navigation, with a masked card number as argument. One test pays; the other cancels first and
 * then finds that paying is refused.
 */
package com.valnetia.mobilewidget.ui.frictionless

import android.view.View
import androidx.core.os.bundleOf
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.usecase.ConfirmEmailCodeContinuation
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A host of the details screen that keeps the steps it is asked to open. */
class FrictionlessHost : FragmentHostActivity(), FrictionlessNavigation {
    val steps = mutableListOf<ParcelableBase>()
    override fun navigateToStep(nextStep: ParcelableBase, addToBackStack: Boolean, reverseAnimation: Boolean) {
        steps += nextStep
    }
}

/** Frictionless sell: the transaction's details with the payout card, then pay (the host app hears of it) or cancel. */
@RunWith(RobolectricTestRunner::class)
class TransactionDetailsFragmentTest {
    private val email = "anna.smith@mail.example"
    private lateinit var widget: ScreenTestWidget
    private lateinit var invoice: String
    /**
     * Incremented by the listener and read in the awaitMain conditions.
     */
    private var initiated = 0

    @Before
    fun setUp() {
        widget = ScreenTestWidget(mapOf("mobsdk.pay" to "Pay")).install()
        val id = widget.backend.createRequest(email, "BTC", "EUR", "CRYPTO_FIAT").id
        runBlocking(Dispatchers.IO) {
            val request = com.valnetia.mobilewidget.loadRequest(id)
            widget.container.d.request.value = request
            OtpSessionUseCase().createSession(request, email)
            ConfirmEmailCodeContinuation(PaymentMethodUseCase(), widget.backend.codeSentTo(email)!!, email)()
            // The quote is submitted for its effect on the backend, and its result is not kept.
            QuoteSubmitContinuation(QuoteUseCase(), QuoteData("BTC", "0.01", "EUR", QuoteDirection.FROM), id)()
            // getValidToken supplies the JWT used for the direct API calls below.
            val jwt = widget.container.k.getValidToken().jwt
            // The invoice id is kept so the tests can later ask the backend whether its payment
            // was initiated.
            invoice = WidgetApi.createInvoice(jwt, id, null, true)
            // The transaction goes into the container before any fragment is shown.
            widget.container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, true)
        }
        ValnetiaWidgetManager.paymentInitiatedListener = object : com.valnetia.mobilewidget.PaymentInitiatedListener {
            override fun onPaymentInitiated() {
                initiated++
            }
        }
    }

    @After
    fun tearDown() {
        // Cleared before the widget is uninstalled so a later test does not count into this one.
        ValnetiaWidgetManager.paymentInitiatedListener = null
        widget.uninstall()
    }

    private fun show(): Pair<FrictionlessHost, TransactionDetailsFragment> {
        val host = Robolectric.buildActivity(FrictionlessHost::class.java).setup().get()
        // The card number is passed already masked and is expected back unchanged in the subtitle.
        val fragment = TransactionDetailsFragment().apply { arguments = bundleOf("tag.arg_card_number" to "4111 **** 1111") }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun theDetailsShowThePayoutAndPayingTellsTheHostApp() {
        val (_, fragment) = show()
        val binding = fragment.binding
        awaitMain { binding.subtitle.subtitleView.text.isNotEmpty() }
        assertEquals("4111 **** 1111", binding.subtitle.subtitleView.text.toString())
        // The 0.01 BTC quote amount is shown with eight decimal places.
        assertEquals("0.01000000 BTC", binding.rowTwo.subtitleView.text.toString())
        // Only the currency suffix and the rate prefix are checked, because the figures depend on
        // the backend's rate.
        assertTrue(binding.header.subtitleView.text.endsWith(" EUR"))
        assertTrue(binding.rowOne.subtitleView.text.startsWith("1 BTC = "))

        // The cast requires the first child to be a Button so that its label can be read.
        val pay = binding.confirmButton.getChildAt(0) as android.widget.Button
        assertEquals("Pay", pay.text.toString())
        pay.performClick()
        // Waiting for exactly 1 also checks that the host app was told only once.
        awaitMain { initiated == 1 }
        assertTrue(widget.backend.paymentInitiated(invoice))
    }

    @Test
    fun cancellingEndsTheFlowAndPayingAfterwardsShowsTheError() {
        val (host, fragment) = show()
        val binding = fragment.binding
        // On this screen submitButton cancels: the host is sent NoneState, which ends the flow.
        binding.submitButton.getChildAt(0).performClick()
        awaitMain { host.steps.isNotEmpty() }
        assertEquals(NoneState, host.steps.single())

        binding.confirmButton.getChildAt(0).performClick()
        // After cancelling, the pay click makes feeText visible with an error instead of notifying
        // the host app.
        awaitMain { binding.feeText.visibility == View.VISIBLE }
        assertTrue(binding.feeText.text.isNotEmpty())
        assertEquals(0, initiated)
        // The backend confirms that no payment was initiated for the invoice.
        assertFalse(widget.backend.paymentInitiated(invoice))
    }
}
