/*
 * QuoteResolver assembles QuoteData from quote flows on api, the current ServiceHelper entry and
 * the selected currency. fetchQuote feeds buildQuoteData, which resolveCurrencyData calls only
 * when api.d yields null; the value from api.e is then applied to either result.
 */
package com.valnetia.mobilewidget.usecase

import com.google.crypto.tink.aead.m
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.model.local.CurrencySelection
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository
import com.valnetia.mobilewidget.repository.impl.ServiceHelper
import kotlinx.coroutines.flow.first

internal class QuoteResolver {
    private val api: m = N.e().repoProvider().quoteStorage
    private val languageManager: ServiceHelper = N.e().repoProvider().serviceHelper
    /**
     * The cast throws ClassCastException if the lazy repository is another implementation.
     */
    private val paymentFormRepository =
        N.e().repoProvider().lazyPaymentFormRepository.value as PaymentFormRepository

    /**
     * Returns the first value of b_4 when non-null, otherwise that of c_3, so null only when both
     * are null.
     */
    suspend fun fetchQuote(): Quote? {
        return api.b_4.first()
            ?: api.c_3.first()
    }

    suspend fun buildQuoteData(): QuoteData? {
        val quote = fetchQuote() ?: return null

        val entryValue = languageManager.current.first()?.value
        // A selected currency overrides quote.currencyTo; with "EUR" selected the code is EUR,
        // with none it is currencyTo.
        val currency = paymentFormRepository.selectedCurrency.first() as CurrencySelection?
        val currencyCode = currency?.currencyCode ?: quote.currencyTo
        val amount = quote.amount
        val isSell = quote.direction == QuoteDirection.TO
        return QuoteData(
            currencyCode,
            amount.value,
            quote.currencyFrom,
            quote.quoteDirection,
            isSell,
            entryValue,
        )
    }

    suspend fun resolveCurrencyData(): QuoteData? {
        val storedData = api.d.first() as QuoteData?
        val expiryDate = (api.e.first() as String?)?.ifBlank { null }
        val baseData = storedData ?: buildQuoteData() ?: return null
        // copy always overwrites expiryDate, even replacing a value already in the api.d data with
        // null.
        return baseData.copy(expiryDate = expiryDate)
    }
}
