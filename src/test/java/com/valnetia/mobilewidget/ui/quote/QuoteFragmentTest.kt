/*
 * Runs BuyQuoteFragment on a plain host for an open EUR to BTC request and types into its amount
 * field. Each edit is followed by 1100 ms of main clock, past the one-second quiet window, before
 * any wait on the backend's quote. An amount under the minimum shows the limit in totalText. A
 * valid amount hides that text, fills the bitcoin field and enables submit.
 */
package com.valnetia.mobilewidget.ui.quote

import android.os.Looper
import android.view.View
import com.valnetia.mobilewidget.ui.FragmentHostActivity
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The buy quote: an amount typed in euros gives the bitcoin it buys, from the backend's quote. */
@RunWith(RobolectricTestRunner::class)
class QuoteFragmentTest {
    private lateinit var widget: ScreenTestWidget

    @Before
    fun setUp() {
        widget = ScreenTestWidget(mapOf("mobsdk.amount_input_title" to "How much?")).install()
        widget.openRequest("anna.smith@mail.example")
        // Both currencies are set before the fragment is built, so its first quote uses EUR to
        // BTC.
        widget.container.currencyRepository.fromCurrency.value = "EUR"
        widget.container.currencyRepository.toCurrency.value = "BTC"
    }

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun typingAnAmountShowsTheQuoteAndItsLimit() {
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val fragment = BuyQuoteFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        // Before any amount is typed, errorText holds the translated input title.
        awaitMain { binding.errorText.text.isNotEmpty() }
        assertEquals("How much?", binding.errorText.text.toString())

        binding.amountInput.setText("5")
        // The quote is not asked for until the input has been quiet for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        awaitMain { binding.totalText.text.isNotEmpty() }
        assertEquals(View.VISIBLE, binding.totalText.visibility)
        // 5 EUR is under the backend's 20.00 EUR minimum, so the limit message appears instead of
        // a quote.
        assertEquals("Amount must be at least 20.00 EUR", binding.totalText.text.toString())

        binding.amountInput.setText("100")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // 100 EUR, less the card fees of 3.00 and 1.50, leaves 95.50 EUR. At 60000 EUR a bitcoin
        // that gives 0.00159167.
        awaitMain { binding.memoInput.text.toString() == "0.00159167" }
        assertEquals(View.GONE, binding.totalText.visibility)
        assertEquals(true, binding.submitButton.isEnabled)
    }
}
