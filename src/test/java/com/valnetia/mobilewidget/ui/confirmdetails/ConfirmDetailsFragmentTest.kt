/*
 * Checks the confirm-details screen of a crypto-to-fiat sell under Robolectric. setUp builds a
 * request on the test backend and stores it in the container, signs in with a one-time code,
 * submits a quote for 0.01 BTC, and then seeds the currency and quote repositories directly.
 * ConfirmDetailsHost stands where the shell would be and records each UI state and each funding
 * handed to it, so the test waits on those lists instead of on timing. Expected amounts are read
 * from the quote itself, compared with the bound views, and then the submit click is checked
 * against what the backend recorded.
 */
package com.valnetia.mobilewidget.ui.confirmdetails

import android.view.View
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.Quote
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A host of the confirm-details screen, as the shell is, that keeps what it is handed. */
class ConfirmDetailsHost : FragmentHostActivity(), ConfirmDetailsListener {
    /**
     * Every state the fragment reports, in order; the test only checks that at least one arrived.
     */
    val states = mutableListOf<ConfirmDetailsUiState>()
    val fundings = mutableListOf<List<String?>>()
    override fun onBackFromConfirmDetails() = Unit
    override fun onConfirmDetailsSuccess(
        transactionId: String, clientTransactionId: String, callbackUrl: String?, fundingWalletAddress: String?,
        fundingWalletTag: String?, fundingAmount: String, fundingCurrencyCode: String, fundingNetwork: String?, fundingEstimatedTime: String?,
    ) {
        // Only four of the funding values are kept, in the order the test destructures them:
        // transaction id, wallet address, amount and currency code.
        fundings += listOf(transactionId, fundingWalletAddress, fundingAmount, fundingCurrencyCode)
    }
    override fun onConfirmDetailsError(message: String) = Unit
    override fun onConfirmDetailsStateChanged(state: ConfirmDetailsUiState) {
        states += state
    }
}

/** Confirming a sell: the quote's amounts are shown, confirming starts the payment and hands its funding to the host. */
@RunWith(RobolectricTestRunner::class)
class ConfirmDetailsFragmentTest {
    private val email = "anna.smith@mail.example"
    private lateinit var widget: ScreenTestWidget
    private lateinit var quote: Quote

    @Before
    fun setUp() {
        widget = ScreenTestWidget().install()
        // "CRYPTO_FIAT" makes this a sell, so the spend side is BTC and the receive side is EUR.
        val id = widget.backend.createRequest(email, "BTC", "EUR", "CRYPTO_FIAT").id
        runBlocking(Dispatchers.IO) {
            val request = com.valnetia.mobilewidget.loadRequest(id)
            // openRequest fills this same container value in the other tests; here setUp builds
            // the request itself, so it has to store it by hand.
            widget.container.d.request.value = request
            OtpSessionUseCase().createSession(request, email)
            ConfirmEmailCodeContinuation(PaymentMethodUseCase(), widget.backend.codeSentTo(email)!!, email)()
            // The cast requires the continuation to return a Quote; any other result throws and
            // fails setUp.
            quote = QuoteSubmitContinuation(QuoteUseCase(), QuoteData("BTC", "0.01", "EUR", QuoteDirection.FROM), id)() as Quote
        }
        // The repositories are filled directly, not through the API, so the fragment finds BTC
        // among the crypto currencies, BTC as the from-currency and the submitted quote as the
        // active one.
        widget.container.currencyRepository.cryptoCurrencies.value = listOf(AddressValidation("BTC", "Bitcoin", "BTC", "", false))
        widget.container.currencyRepository.fromCurrency.value = "BTC"
        widget.container.quoteRepository.activeQuote.value = quote
    }

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun theQuotesAmountsAreShownAndConfirmingHandsTheFundingToTheHost() {
        val host = Robolectric.buildActivity(ConfirmDetailsHost::class.java).setup().get()
        val fragment = ConfirmDetailsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        // Waits for both the first reported state and a filled spend amount, because the views are
        // filled asynchronously after commitNow.
        awaitMain { host.states.isNotEmpty() && binding.spendAmountText.text.isNotEmpty() }
        // Taking the expected values from the quote's first payment method keeps the test
        // independent of the backend's rate.
        val method = quote.paymentMethods.first()
        assertEquals(method.amountFrom.amount, binding.spendAmountText.text.toString())
        assertEquals("BTC", binding.spendCurrencyText.text.toString())
        assertEquals(method.amountTo.amount, binding.receiveAmountText.text.toString())
        assertEquals("EUR", binding.receiveCurrencyText.text.toString())
        assertEquals(View.GONE, binding.sendToCard.visibility)

        // The submit button is a wrapper view, so the click goes to its first child.
        binding.submitButton.getChildAt(0).performClick()
        awaitMain { host.fundings.isNotEmpty() }
        // single() also asserts that confirming handed a funding to the host exactly once.
        val (invoice, address, amount, currency) = host.fundings.single()
        assertTrue(widget.backend.paymentInitiated(invoice!!))
        assertEquals(widget.backend.depositAddressOf(invoice), address)
        // For a sell, the funding is the crypto side: the BTC amount being spent.
        assertEquals(method.amountFrom.amount to "BTC", amount to currency)
    }
}
