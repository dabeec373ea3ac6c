/*
 * Drives the quote screen's submit through the widget's UI under Robolectric. The first test
 * follows the real launch path: the loading activity gets the request id and starts the shell
 * activity whose class it names. The quote fragment, found by its tag, is filled and submitted
 * until the payment methods fragment takes its place. The second test hosts the quote fragment
 * alone, with the repositories seeded by hand, so only the submit and its failure dialog run.
 */
package com.valnetia.mobilewidget.ui.quote

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.model.local.PaymentMethods
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The quote's continue: the quote is fetched once more, then the payment methods follow, or the failure is shown. */
@RunWith(RobolectricTestRunner::class)
class QuoteSubmitTest : WidgetTest() {

    @Test
    fun continueWithAFetchedQuoteShowsThePaymentMethods() {
        // Set before any activity is built, so the activities below run against this test's
        // widget.
        ValnetiaWidgetManager.widget = widget
        val request = openRequest("EUR", "BTC")
        val app = RuntimeEnvironment.getApplication()
        val loading = Robolectric.buildActivity(ValnetiaLoadingActivity::class.java,
            Intent(app, ValnetiaLoadingActivity::class.java).putExtra("extra.request_id", request.requestId)).setup().get()
        // The loading activity starts the shell asynchronously. Peeking until an intent exists
        // keeps nextStartedActivity from being read while still null.
        awaitMain { shadowOf(loading).peekNextStartedActivity() != null }
        val intent = shadowOf(loading).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val shell = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<MobileWidgetMainActivity>, intent).setup().get()
        lateinit var quote: BuyQuoteFragment
        // The fragment is captured only once its view exists, because its binding is read right
        // after.
        awaitMain { (shell.supportFragmentManager.findFragmentByTag("tag.quote_creation_fragment") as? BuyQuoteFragment)?.also { quote = it }?.view != null }

        quote.binding.amountInput.setText("100")
        // Advances the main looper's clock by 1.1 s, so work that the amount change posts with a
        // delay of up to that long runs before the button state is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        awaitMain { quote.binding.submitButton.isEnabled }
        // The tap goes to the submit button's first child view.
        quote.binding.submitButton.getChildAt(0).performClick()

        awaitMain { shell.supportFragmentManager.findFragmentByTag("tag.payment_methods_fragment") is PaymentMethodsFragment }
        assertEquals(PaymentMethods, widget.currentStep.value)
        // The typed 100 comes back in the fetched quote with two decimals, as 100.00.
        assertEquals("100.00", container.quoteRepository.activeQuote.value!!.paymentMethods.first().amountFrom.amount)
    }

    @Test
    fun aFailedFetchShowsItsErrorAndStays() {
        ValnetiaWidgetManager.widget = widget
        // The request, both currencies and the quote data are seeded straight into the
        // repositories, so the fragment can be hosted without the loading activity and the shell.
        openRequest("EUR", "BTC").also { container.d.request.value = it }
        container.currencyRepository.fromCurrency.value = "EUR"
        container.currencyRepository.toCurrency.value = "BTC"
        // A 5 EUR amount in direction FROM is under the backend's minimum, so the fetch fails with
        // the 20.00 EUR message asserted below.
        container.quoteRepository.quoteData.value = QuoteData("EUR", "5", "BTC", QuoteDirection.FROM)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val quote = BuyQuoteFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, quote).commitNow()

        quote.binding.submitButton.getChildAt(0).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals("Amount must be at least 20.00 EUR", message.text.toString())
        // the button takes taps again and the host stays on the quote
        assertTrue(quote.binding.summaryRow.isClickable)
        // No active quote is stored after the failure, so nothing moves on to payment methods.
        assertEquals(null, container.quoteRepository.activeQuote.value)
    }
}
