/*
 * Runs QuoteViewModelImpl without a screen, with the widget manager pointing at the test widget
 * and an open EUR to BTC request. Tracked edits to either side restart a one-second quiet window
 * on the main looper. Only the side and value last edited when the window ends are sent for a
 * quote. The quote result fills the other side, and directionFlow shows which side was asked. No
 * error reaches errorChannel.
 */
package com.valnetia.mobilewidget.ui.quote

import android.os.Looper
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The quote refresh: edits wait for a quiet second, then one quote is asked for the last edited side. */
@RunWith(RobolectricTestRunner::class)
class QuoteRefreshRuleTest : WidgetTest() {

    @Test
    fun aBurstOfEditsAsksForOneQuoteOfTheLastEditedSide() {
        // The view model finds the widget through the manager, so this is set before the view
        // model is built.
        ValnetiaWidgetManager.widget = widget
        container.d.request.value = openRequest("EUR", "BTC")
        container.currencyRepository.fromCurrency.value = "EUR"
        container.currencyRepository.toCurrency.value = "BTC"
        val viewModel = QuoteViewModelImpl()
        val looper = shadowOf(Looper.getMainLooper())

        // 1 EUR is under the backend's floor: were it asked for, the quote would fail
        viewModel.fromInput.setValueTracked("1", true)
        // 600 ms is not enough for the window to end, so the "1" is never sent.
        looper.idleFor(Duration.ofMillis(600))
        viewModel.fromInput.setValueTracked("100", true)
        // Only 600 ms have passed since "100", so there is still no quote.
        looper.idleFor(Duration.ofMillis(600))
        assertNull(viewModel.quoteState.value)
        // Another 500 ms makes 1100 ms since the last edit, so the quote for 100 is now sent.
        looper.idleFor(Duration.ofMillis(500))
        awaitMain { viewModel.quoteState.value != null }
        assertEquals("100.00", viewModel.quoteState.value!!.requestedAmount.amount)
        // credit card, the first method: 3 % and 1.50 EUR in fees at 60000 EUR a bitcoin
        assertEquals("0.00159167", viewModel.toInput.value)

        // the receive side typed: the quote is asked for that amount of bitcoin
        viewModel.toInput.setValueTracked("0.01", true)
        // A receive-side edit makes the next quote go in the TO direction.
        looper.idleFor(Duration.ofMillis(1100))
        awaitMain { viewModel.quoteState.value!!.direction == QuoteDirection.TO }
        assertEquals(QuoteDirection.TO, viewModel.directionFlow.value)
        // 0.01 BTC is 600 EUR at 60000 EUR a bitcoin. Solving x less 3% less 1.50 equal to 600
        // gives 0.97x = 601.50, so x is 620.10 to two decimals.
        assertEquals("620.10", viewModel.fromInput.value)
        // tryReceive returns no value, so neither quote put an error on the channel.
        assertNull(viewModel.errorChannel.tryReceive().getOrNull())
    }
}
