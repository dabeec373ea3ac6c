/*
 * Holds the quote's currency selection as shared flows. It derives the chosen crypto by joining
 * the offered list with whichever code sits on the crypto side.
 */
package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.local.Currencies
import com.valnetia.mobilewidget.model.local.Fiat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The currencies the quote is asked in (codes: from is what is spent, to what is received) and the
 * payment or payout method chosen for it, and the fiat and crypto currencies the request offers; the quote screen and the
 * currency pickers share them.
 */
class CurrencyRepository {
    /**
     * Both codes start null, and selectedCrypto emits null until the code on the crypto side
     * matches an offered currencyCode.
     */
    val fromCurrency = MutableStateFlow<String?>(null)
    val toCurrency = MutableStateFlow<String?>(null)
    val selectedPaymentMethod = MutableStateFlow<String?>(null)
    val fiatCurrencies = MutableStateFlow<List<Fiat>>(emptyList())
    /**
     * selectedCrypto matches on currencyCode, not currency. For example, a sell with fromCurrency
     * "USDT-TRC20" picks the entry with that chain code. Both lists start empty, so the pickers
     * show nothing until they are filled.
     */
    val cryptoCurrencies = MutableStateFlow<List<AddressValidation>>(emptyList())
    /** The request's currency pairs by payment or payout method, with its default fiat. */
    val currencies = MutableStateFlow<Currencies?>(null)

    /** The crypto currency a buy receives (a sell spends), once the currencies are known. */
    fun selectedCrypto(sell: Boolean): Flow<AddressValidation?> =
        combine(cryptoCurrencies, if (sell) fromCurrency else toCurrency) { cryptos, code -> cryptos.firstOrNull { it.currencyCode == code } }
}
