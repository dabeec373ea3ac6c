/*
 * Tests the wallet step of a buy: entering the payout address and, where the currency takes one, a
 * tag, with the zero-hash consent checked before anything is saved. setUp builds a signed-in buyer
 * with a 100 EUR quote, an invoice and its transaction, in the same order as the bank screen
 * tests. The show helper hosts WalletFragment in WalletHost after choosing whether BTC takes a
 * tag. WalletHost records navigation steps and server responses, so a successful save shows up as
 * a response with no step.
 */
package com.valnetia.mobilewidget.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.WidgetState
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout
import com.valnetia.mobilewidget.ui.qrcode.ScanQrActivity
import com.valnetia.mobilewidget.usecase.ConfirmEmailCodeContinuation
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A host of the wallet screen, as the buy shell is, that keeps what it is handed. */
class WalletHost : FragmentHostActivity(), WalletCallbacks, WidgetState {
    /**
     * Stays empty in these tests, because a saved wallet is reported through handleServerResponse,
     * not by navigating.
     */
    val steps = mutableListOf<ParcelableBase>()
    val responses = mutableListOf<Transaction>()
    override fun navigateToStep(nextStep: ParcelableBase, addToBackStack: Boolean, reverseAnimation: Boolean) {
        steps += nextStep
    }
    override fun handleServerResponse(transaction: Transaction) {
        responses += transaction
    }
}

/** The wallet step of a buy: address, memo/tag and the zero-hash consent, saved on the transaction. */
@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {
    private val email = "anna.smith@mail.example"
    private val address = "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"
    private lateinit var widget: ScreenTestWidget
    private lateinit var invoice: String

    @Before
    fun setUp() {
        // The consent error text is supplied, so the shown message can be matched exactly.
        widget = ScreenTestWidget(mapOf("mobsdk.zero_hash_confirmation_error" to "Please agree first")).install()
        val id = widget.backend.createRequest(email, "EUR", "BTC").id
        runBlocking(Dispatchers.IO) {
            val request = com.valnetia.mobilewidget.loadRequest(id)
            widget.container.d.request.value = request
            OtpSessionUseCase().createSession(request, email)
            ConfirmEmailCodeContinuation(PaymentMethodUseCase(), widget.backend.codeSentTo(email)!!, email)()
            QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), id)()
            val jwt = widget.container.k.getValidToken().jwt
            invoice = WidgetApi.createInvoice(jwt, id, null, false)
            widget.container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, false)
        }
        // BTC is the chosen crypto, so the address is checked as a BTC one, as the error message
        // below confirms.
        widget.container.currencyRepository.toCurrency.value = "BTC"
    }

    @After
    fun tearDown() = widget.uninstall()

    private fun show(tagSupported: Boolean): Pair<WalletHost, WalletFragment> {
        // The last flag decides whether BTC takes a tag. It is set before the fragment is built,
        // so the screen sees it when it starts.
        widget.container.currencyRepository.cryptoCurrencies.value = listOf(AddressValidation("BTC", "Bitcoin", "BTC", "", tagSupported))
        val host = Robolectric.buildActivity(WalletHost::class.java).setup().get()
        val fragment = WalletFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The consent row turning visible marks the screen as loaded; the tests act only after
        // that.
        awaitMain { fragment.binding.checkboxRow.root.visibility == View.VISIBLE }
        return host to fragment
    }

    /**
     * The tap goes to the submit button's first child view.
     */
    private fun submit(fragment: WalletFragment) = fragment.binding.submitButton.getChildAt(0).performClick()

    /** Types [text], then lets the frame end (the memo reaches the view model through a post). */
    private fun ValnetiaInputLayout.type(text: String) {
        editText.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAddressWithItsTagIsSavedOnceTheTermsAreAccepted() {
        val (host, fragment) = show(tagSupported = true)
        val binding = fragment.binding
        // For a currency that takes a tag, amountInput, the field whose value is saved as the tag,
        // is shown.
        assertEquals(View.VISIBLE, binding.amountInput.visibility)
        // The address comes from a scanned QR code.
        binding.addressInput.inputLayout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        // The end icon starts ScanQrActivity. Its result is fed back as if the scan had returned
        // the address.
        val scan = shadowOf(host).nextStartedActivity
        assertEquals(ScanQrActivity::class.java.name, scan.component!!.className)
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(ScanQrActivity.EXTRA_QR_CODE, address))
        shadowOf(Looper.getMainLooper()).idle()
        // The scanned value lands in the address field unchanged.
        assertEquals(address, binding.addressInput.editText.text.toString())
        binding.amountInput.type("4242")

        submit(fragment)
        // Submitting without the tick shows the supplied consent error and saves nothing.
        awaitMain { binding.checkboxRow.subtitle.visibility == View.VISIBLE }
        assertEquals("Please agree first", binding.checkboxRow.subtitle.text.toString())
        assertNull(widget.backend.walletOf(invoice))

        binding.checkboxRow.checkbox.performClick()
        // Ticking hides the error at once, with no wait needed.
        assertEquals(View.GONE, binding.checkboxRow.subtitle.visibility)
        submit(fragment)
        awaitMain { host.responses.isNotEmpty() }
        // The address and tag are saved together on the invoice, the terms are accepted for this
        // email, and the host gets the invoice's transaction without any navigation step.
        assertEquals(address to "4242", widget.backend.walletOf(invoice))
        assertTrue(widget.backend.acceptedZeroHashTerms(email))
        assertEquals(invoice, host.responses.single().invoiceId)
        assertTrue(host.steps.isEmpty())
    }

    @Test
    fun aBlankOrForeignAddressIsRefusedAndATagOnlyGoesWithCurrenciesThatTakeOne() {
        val (host, fragment) = show(tagSupported = false)
        val binding = fragment.binding
        // Without tag support the tag field is hidden. 4242 is still typed so the test can show it
        // is dropped.
        assertEquals(View.GONE, binding.amountInput.visibility)
        binding.checkboxRow.checkbox.performClick()
        binding.amountInput.type("4242")

        submit(fragment)
        // A blank address is refused before the consent reaches the backend, even though the box
        // is ticked.
        awaitMain { binding.addressInput.inputLayout.error != null }
        assertFalse(widget.backend.acceptedZeroHashTerms(email))

        binding.addressInput.type("0x52908400098527886E0F7030069857D2E4169EE7")
        submit(fragment)
        // An address not in BTC's format gets the message that names the currency.
        awaitMain { binding.addressInput.inputLayout.error == "This is not a valid BTC address" }
        assertNull(widget.backend.walletOf(invoice))

        binding.addressInput.type(address)
        submit(fragment)
        awaitMain { host.responses.isNotEmpty() }
        // The typed 4242 is not saved: for a currency without tags the tag is null.
        assertEquals(address to null, widget.backend.walletOf(invoice))
    }
}
