/*
 * Runs the loading screen for a request created on the backend, then checks the currency
 * repository and the crypto picker that reads from it. load treats the loading activity's start of
 * its next screen as the signal that loading has finished and the repository is filled. Only after
 * that do the tests read the lists and the chosen pair.
 */
package com.valnetia.mobilewidget.ui.loading

import android.content.Intent
import android.os.Looper
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.ui.allTexts
import com.valnetia.mobilewidget.ui.awaitMain
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Loading a request fills the currencies it is offered in from the backend's pairs, and the quote starts in its default ones. */
@RunWith(RobolectricTestRunner::class)
class RequestCurrenciesTest : WidgetTest() {

    /**
     * The widget manager's widget is set before the activity is built, because the loading screen
     * reads it. The flow string chooses buy or sell, and so which side of the pair is spent.
     */
    private fun load(from: String, to: String, flow: String) {
        ValnetiaWidgetManager.widget = widget
        val id = backend.createRequest(email, from, to, flow).id
        val app = RuntimeEnvironment.getApplication()
        val loading = Robolectric.buildActivity(ValnetiaLoadingActivity::class.java,
            Intent(app, ValnetiaLoadingActivity::class.java).putExtra("extra.request_id", id)).setup().get()
        // Polling until the next activity is started gives the background loading time to finish
        // before any assertion runs.
        awaitMain { shadowOf(loading).peekNextStartedActivity() != null }
    }

    @Test
    fun aLoadedBuyRequestFillsTheListsAndThePickerShowsThem() {
        load("EUR", "BTC", "FIAT_CRYPTO")
        val currencies = container.currencyRepository
        assertEquals(listOf("EUR/Euro", "USD/US Dollar"), currencies.fiatCurrencies.value.map { "${it.currencyCode}/${it.name}" })
        assertEquals(listOf("BTC", "ETH", "USDT"), currencies.cryptoCurrencies.value.map { it.currencyCode })
        assertEquals("EUR" to "BTC", currencies.fromCurrency.value to currencies.toCurrency.value)

        val picker = Robolectric.buildActivity(CryptoCurrencyPickerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = picker.requireContentView().currencies
        // The list has no window here, so it is measured and laid out by hand. The 4000 px height
        // lets all three rows bind, and otherwise findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 320, 4000)
        assertEquals(listOf("BTC/Bitcoin", "ETH/Ethereum", "USDT/Tether"),
            (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.allTexts().take(2).joinToString("/") })
    }

    @Test
    fun aSellRequestSpendsItsCrypto() {
        // In the sell flow crypto is spent, so the repository's from side is BTC and its to side
        // is USD.
        load("BTC", "USD", "CRYPTO_FIAT")
        val currencies = container.currencyRepository
        assertEquals("BTC" to "USD", currencies.fromCurrency.value to currencies.toCurrency.value)
    }
}
