/*
 * Holds the widget values that currency loading reads and fills, and picks the quote's currency
 * pair. saveSelection writes fromCurrency and toCurrency, preferring codes already given and
 * falling back on the repository's currency lists. CurrencyMapper turns each offered currency into
 * a named item, fiat or crypto.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.dependency.DependencyContainer
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.local.Fiat
import com.valnetia.mobilewidget.model.local.LocalNamedItem
import com.valnetia.mobilewidget.model.response.CryptoAssetResponse
import com.valnetia.mobilewidget.model.response.CurrencyMeta
import com.valnetia.mobilewidget.model.response.CurrencyProvider
import com.valnetia.mobilewidget.model.response.FiatUnmapped
import com.valnetia.mobilewidget.model.response.Request2

/**
 * What [refreshCurrencyData] reads and fills: the widget's request, token, quote and transaction,
 * and the currencies the quote is asked in.
 */
internal class CurrencyDataRepository(container: DependencyContainer = requireWidget().repoProvider()) {
    /**
     * Every holder here is read from the container once, at construction; the container defaults
     * to requireWidget().repoProvider().
     */
    val requestHolder = container.d
    val tokenSource = container.k
    val quoteHolder = container.quoteRepository
    val transactionHolder = container.e
    val currencyRepository = container.currencyRepository
    val mapper = CurrencyMapper()

    /**
     * The quote's currencies: the given ones (a transaction's or a quote's), else the request's
     * default fiat and the first crypto currency offered; a buy spends the fiat, a sell the crypto.
     */
    fun saveSelection(fromCode: String?, toCode: String?, request: Request2) {
        // The fiat fallback is the request's defaultFiat, else the first listed fiat's code, else
        // null.
        val fiat = currencyRepository.currencies.value?.defaultFiat ?: currencyRepository.fiatCurrencies.value.firstOrNull()?.currencyCode
        val crypto = currencyRepository.cryptoCurrencies.value.firstOrNull()?.currencyCode
        val sell = request.isSellCrypto()
        // Given codes win even when only one is given: on a buy with fromCode null and toCode
        // "BTC", from becomes the fiat fallback and to stays "BTC". On a sell with none given,
        // from is the first crypto and to the fiat, for example "BTC" and "EUR"; with empty lists,
        // both can end up null.
        currencyRepository.fromCurrency.value = fromCode ?: if (sell) crypto else fiat
        currencyRepository.toCurrency.value = toCode ?: if (sell) fiat else crypto
    }
}

/** Names a currency of the pairs from their metadata: a fiat one as [Fiat], a crypto one with its icon and tag support. */
internal class CurrencyMapper {
    fun toNamedItem(meta: List<CurrencyMeta>, provider: CurrencyProvider, assets: CryptoAssetResponse): LocalNamedItem {
        // Metadata is matched by currencyCode first, then by currency, so a currency listed under
        // either key still finds its entry.
        val info = meta.firstOrNull { it.code == provider.currencyCode } ?: meta.firstOrNull { it.code == provider.currency }
        // The name falls back from the metadata to the crypto asset entry keyed by currencyCode,
        // then to the bare currency.
        val name = info?.name ?: assets.cryptoAssets[provider.currencyCode]?.name ?: provider.currency
        // Only FiatUnmapped providers become Fiat; every other provider is treated as crypto.
        return if (provider is FiatUnmapped) {
            Fiat(provider.currency, name)
        } else {
            // With no metadata, the image is empty and destination tags count as unsupported,
            // because only an explicit true enables them.
            AddressValidation(provider.currency, name, provider.currencyCode, info?.image.orEmpty(), info?.hasDestinationTag == true)
        }
    }
}
