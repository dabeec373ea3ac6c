package xyz.lorvaria.pay

import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsFragment
import com.valnetia.mobilewidget.ui.payments.card_method.GooglePayPaymentMethodFragment
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingResultFragment
import com.valnetia.mobilewidget.ui.quote.BuyQuoteFragment
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashAgreementFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each job from the widget's start to its end, by taps alone. */
@RunWith(RobolectricTestRunner::class)
class JourneysTest {
    private val journey = Journey()

    @After
    fun tearDown() = journey.stop()

    /** The quote for [amount], then the method in row [method] of the list, its order's details confirmed. */
    private fun order(amount: String, method: Int) = journey.run {
        awaitScreen(BuyQuoteFragment::class.java)
        type("slot_2", amount)
        tap("Continue")
        awaitScreen(PaymentMethodsFragment::class.java)
        row("methods_list", method).performClick()
        awaitScreen(ConfirmDetailsFragment::class.java)
        tap("Confirm")
    }

    /** The zero-hash terms, accepted. */
    private fun acceptTerms() = journey.run {
        awaitScreen(ZeroHashAgreementFragment::class.java)
        click("checkbox")
        tap("Continue")
    }

    @Test
    fun buyWithASavedCard() = journey.run {
        backend.saveCard(email, "4242424242424242")
        start()
        order("100", 0)
        acceptTerms()
        awaitScreen(GooglePayPaymentMethodFragment::class.java)
        val card = row("methods_list", 0)
        edit(view("cvc_input", card)).setText("123")
        view("pay_button", card).performClick()
        awaitScreen(PaymentProcessingResultFragment::class.java)
        assertTrue("Success" in texts())
    }
}
