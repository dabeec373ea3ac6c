package com.valnetia.mobilewidget.core.service

import android.os.Looper
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import kotlinx.coroutines.Dispatchers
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
        assertEquals(30L, (widget.quoteRefresher().screenState.value as QuoteTimerData).countdownSec)

        val deadline = System.currentTimeMillis() + 20_000
        idle(31)
        while (container.quoteRepository.activeQuote.value == first && System.currentTimeMillis() < deadline) idle(1)

        val refreshed = container.quoteRepository.activeQuote.value!!
        assertNotEquals(first.id, refreshed.id)
        assertEquals(first.requestedAmount, refreshed.requestedAmount)
    }
}
