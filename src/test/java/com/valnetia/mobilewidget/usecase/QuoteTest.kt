/*
 * The quote helper opens a request for the given currencies and flow, submits a FROM-direction
 * QuoteData through QuoteSubmitContinuation and returns the Quote it yields. On the way it checks
 * that the submitted data was kept in the quote repository. The tests then read the credit-card
 * line of the result.
 */
package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.Quote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quotes for a buy and for a sell, as the payment screen asks for them. */
@RunWith(RobolectricTestRunner::class)
class QuoteTest : WidgetTest() {

    private fun quote(from: String, amount: String, to: String, flow: String): Quote = runBlocking(Dispatchers.IO) {
        val request = openRequest(from, to, flow)
        val data = QuoteData(from, amount, to, QuoteDirection.FROM)
        // The continuation returns a general value, so the cast fails the test if the quote step
        // yields anything else.
        val quote = QuoteSubmitContinuation(QuoteUseCase(), data, request.requestId)() as Quote
        assertEquals(data, container.quoteRepository.quoteData.value)
        quote
    }

    @Test
    fun aBuyIsQuotedInCrypto() {
        // 100 EUR less 3.00 and 1.50 in fees leaves 95.50, and 95.50 / 60000 = 0.0015916666…,
        // shown rounded to 0.00159167.
        val quote = quote("EUR", "100", "BTC", "FIAT_CRYPTO")

        assertEquals("BTC", quote.currencyCodeTo)
        // credit card: 3 % service fee and 1.50 EUR network fee, 60000 EUR a bitcoin
        assertEquals("0.00159167", quote.paymentMethods.first { it.paymentMethod == "credit-card" }.amountTo.amount)
    }

    @Test
    fun aSellIsQuotedInFiat() {
        // 0.01 BTC at 60000 EUR is 600 EUR, so 586.50 leaves 13.50 EUR of fees on the sell.
        val quote = quote("BTC", "0.01", "EUR", "CRYPTO_FIAT")

        assertEquals("EUR", quote.currencyCodeTo)
        // 600 EUR for the bitcoins, less the card's fees
        assertEquals("586.50", quote.paymentMethods.first { it.paymentMethod == "credit-card" }.amountTo.amount)
    }
}
