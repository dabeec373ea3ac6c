/*
 * Checks the crypto currency picker against three seeded currencies, one of which has a display
 * code that differs from its code. The rows helper lays out the list and reads each row's first
 * two texts. After every change to the search box the main looper is idled. Tapping the one
 * remaining row finishes the activity and writes that currency's value into the repository.
 */
package com.valnetia.mobilewidget.ui.quote.picker

import android.os.Looper
import android.view.View
import com.valnetia.mobilewidget.databinding.CurrencyPickerBinding
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.allTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The crypto picker: a search narrows the list by code or name, the tapped currency becomes the quote's crypto. */
@RunWith(RobolectricTestRunner::class)
class CryptoCurrencyPickerActivityTest {
    /**
     * JUnit builds a new instance for each test and tearDown uninstalls the widget, so every test
     * starts from this seeded list with BTC already chosen.
     */
    private val widget = ScreenTestWidget().install().apply {
        container.currencyRepository.cryptoCurrencies.value = listOf(
            AddressValidation("BTC", "Bitcoin", "BTC", "", false),
            AddressValidation("XRP", "Ripple", "XRP", "", true),
            AddressValidation("USDT", "Tether", "USDT-TRC20", "", false, displayCurrencyCode = "USDT (TRC20)"),
        )
        container.currencyRepository.toCurrency.value = "BTC"
    }

    @After
    fun tearDown() = widget.uninstall()

    private fun CurrencyPickerBinding.rows(): List<String> {
        // Measuring and then laying out at 320 by 4000 px is tall enough for these few rows to
        // bind, so findViewHolderForAdapterPosition returns a holder for each position.
        currencies.measure(0, 0)
        currencies.layout(0, 0, 320, 4000)
        return (0 until currencies.adapter!!.itemCount).map { currencies.findViewHolderForAdapterPosition(it)!!.itemView.allTexts().take(2).joinToString("/") }
    }

    @Test
    fun aSearchedCurrencyIsPicked() {
        val activity = Robolectric.buildActivity(CryptoCurrencyPickerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.requireContentView()
        // USDT is listed under its display code, so its row reads USDT (TRC20)/Tether.
        assertEquals(listOf("BTC/Bitcoin", "XRP/Ripple", "USDT (TRC20)/Tether"), binding.rows())

        binding.inputLayout.editText.setText("teth")
        shadowOf(Looper.getMainLooper()).idle()
        // The lower-case teth matches the name Tether, so only that row remains.
        assertEquals(listOf("USDT (TRC20)/Tether"), binding.rows())

        binding.inputLayout.editText.setText("doge")
        shadowOf(Looper.getMainLooper()).idle()
        // With no match for doge the content layout is visible. Once USDT matches, the layout is
        // gone again.
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        binding.inputLayout.editText.setText("USDT")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.contentLayout.visibility)

        binding.currencies.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(activity.isFinishing)
        // The value stored is the currency's third field, USDT-TRC20, not the shown USDT (TRC20).
        assertEquals("USDT-TRC20", widget.container.currencyRepository.toCurrency.value)
    }
}
