/*
 * Checks the fiat picker against four seeded currencies, with EUR chosen beforehand. Rows are read
 * as their first text after forcing a layout, so section headers appear among the codes as their
 * string keys. The search result is awaited rather than idled, because filtering finishes off the
 * main thread. The tap then picks a row by adapter position, where a header can take position 0.
 */
package com.valnetia.mobilewidget.ui.quote.picker

import android.os.Looper
import com.valnetia.mobilewidget.databinding.QuotePickerBinding
import com.valnetia.mobilewidget.model.local.Fiat
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.ui.allTexts
import com.valnetia.mobilewidget.ui.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fiat picker: popular currencies first, a search narrows the list, the tapped one becomes the quote's fiat. */
@RunWith(RobolectricTestRunner::class)
class FiatCurrencyPickerActivityTest {
    private val widget = ScreenTestWidget().install().apply {
        container.currencyRepository.fiatCurrencies.value =
            listOf(Fiat("JPY", "Japanese Yen"), Fiat("EUR", "Euro"), Fiat("USD", "US Dollar"), Fiat("CHF", "Swiss Franc"))
        // EUR is chosen first, so the test can show the tapped CHF replacing it.
        container.currencyRepository.fromCurrency.value = "EUR"
    }

    @After
    fun tearDown() = widget.uninstall()

    private fun QuotePickerBinding.rows(): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 320, 4000)
        // Yields each row's first text, which is either a currency code or a section title.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.allTexts().first() }
    }

    @Test
    fun aSearchedCurrencyIsPicked() {
        val activity = Robolectric.buildActivity(FiatCurrencyPickerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.requireContentView()
        // EUR and USD sit under the popular title and are left out of the all section. That
        // section keeps the seeded order: JPY, then CHF.
        assertEquals(
            listOf("mobsdk.fiat_selection_popular_section_title", "EUR", "USD", "mobsdk.fiat_selection_all_section_title", "JPY", "CHF"),
            binding.rows()
        )

        binding.searchInput.editText.setText("fran")
        // the search filters off the main thread
        awaitMain { binding.rows() == listOf("mobsdk.fiat_selection_all_section_title", "CHF") }

        // fran matches Swiss Franc only. With no popular match, just the all title and CHF remain,
        // which puts CHF at position 1.
        binding.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(activity.isFinishing)
        assertEquals("CHF", widget.container.currencyRepository.fromCurrency.value)
    }
}
