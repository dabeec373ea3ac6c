/*
 * Drives the quote poller on the main looper. The first test takes a quote from the backend, puts
 * it into the quote repository and steps the looper second by second to watch the countdown and
 * the refresh. The second test calls the refresh directly for a quote held as pending with a
 * payment method chosen. It checks that the refreshed quote replaces the pending one while the
 * quote data stays as asked. Network calls run under runBlocking on the IO dispatcher, since the
 * main looper is the one being stepped.
 */
package com.valnetia.mobilewidget.core.service

import android.os.Looper
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.PaymentMethodAmount
import com.valnetia.mobilewidget.model.response.PaymentMethodFees
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.usecase.RefreshQuoteSuspendLambda
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The quote shown on the quote screen, counted down and refreshed by the widget's quote poller. */
@RunWith(RobolectricTestRunner::class)
class QuotePollerTest : WidgetTest() {

    /**
     * Steps the paused main looper one simulated second at a time. The 5 ms sleep between steps
     * lets work on other threads post back before the next step.
     */
    private fun idle(seconds: Long) {
        repeat(seconds.toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(5)
        }
    }

    @Test
    fun aQuoteIsRefreshedOncePerPollInterval() {
        val first = runBlocking(Dispatchers.IO) {
            val request = openRequest("EUR", "BTC")
            container.d.request.value = request
            QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), request.requestId)() as Quote
        }
        container.quoteRepository.activeQuote.value = first

        idle(30)
        assertEquals(first, container.quoteRepository.activeQuote.value)
        // After 30 idle seconds the countdown reads 30, so it started at 60, and the quote is
        // still the first one.
        assertEquals(30L, (widget.quoteRefresher().screenState.value as QuoteTimerData).countdownSec)

        val deadline = System.currentTimeMillis() + 20_000
        // 31 more seconds passes the 60-second mark. The loop then keeps stepping a second at a
        // time, for up to 20 s of wall time, because the refresh request finishes on another
        // thread.
        idle(31)
        while (container.quoteRepository.activeQuote.value == first && System.currentTimeMillis() < deadline) idle(1)

        val refreshed = container.quoteRepository.activeQuote.value!!
        assertNotEquals(first.id, refreshed.id)
        // A refresh brings a new quote with a new id for the same requested amount.
        assertEquals(first.requestedAmount, refreshed.requestedAmount)
    }

    @Test
    fun awayFromTheQuoteScreenTheChosenMethodsQuoteIsRefreshed() = runBlocking(Dispatchers.IO) {
        val request = openRequest("EUR", "BTC")
        container.d.request.value = request
        val data = QuoteData("EUR", "100", "BTC", QuoteDirection.FROM, paymentMethod = "credit-card")
        val first = QuoteSubmitContinuation(QuoteUseCase(), data, request.requestId)() as Quote
        container.quoteRepository.pendingQuote.value = first
        // The repository exposes the method as a read-only flow. The cast reaches the mutable flow
        // behind it to set the chosen method, and it throws if the flow is not a MutableStateFlow.
        @Suppress("UNCHECKED_CAST")
        (container.settingsRepository.third as MutableStateFlow<PaymentMethod?>).value = PaymentMethod(
            "credit-card", "Card", "", "", PaymentMethodAmount("1", "EUR"), PaymentMethodAmount("9", "EUR"),
            PaymentMethodFees("3", true), arrayListOf(),
        )

        RefreshQuoteSuspendLambda(widget.quoteRefresher().paymentUseCase, true)()

        assertNotEquals(first.id, container.quoteRepository.pendingQuote.value!!.id)
        // the method refresh keeps what the quote was asked with; the plain one would drop the method
        assertEquals(data, container.quoteRepository.quoteData.value)
    }
}
