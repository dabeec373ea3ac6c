/*
 * Builds the ordered crypto and fiat code lists for an order. Each list starts with one leading
 * code, then the static lists from Currencies, then one code picked from the payment-method pairs
 * by flow type. The two flow types swap which side of a pair each list reads: the crypto list
 * takes the first "to" currency for FIAT_CRYPTO and the first "from" currency for CRYPTO_FIAT, and
 * the fiat list takes the opposite sides. Codes are not deduplicated.
 */
package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.core.Currencies
import com.valnetia.mobilewidget.model.local.Currencies as LocalCurrencies
import com.valnetia.mobilewidget.model.response.FlowType
import com.valnetia.mobilewidget.model.response.Request2

/**
 * Builds the crypto and fiat currency code lists of an order: the request's own currency,
 * the known currencies and the first matching currency of the payment method pairs.
 */
internal class OrderCurrencyResolver {
    fun resolveCryptoCodes(currencies: LocalCurrencies, request: Request2): List<String> {
        val serverCurrency = currencies.currencyPairsForPaymentMethod
        // For a sell request the wallets are skipped, so no wallet currency leads the list.
        val wallet = (if (request.isSellCrypto) emptyList() else request.wallets).firstOrNull()
        return buildList<String> {
            wallet?.currency?.let(::add)
            addAll(Currencies.cryptoCurrencies)
            when (request.flowType) {
                // Flattens the pairs of all payment methods. Nothing is added when none has a
                // currency.
                FlowType.FIAT_CRYPTO ->
                    serverCurrency.flatMap { it.pairs }.flatMap { it.to }.firstOrNull()?.currency?.let(::add)
                FlowType.CRYPTO_FIAT ->
                    serverCurrency.flatMap { it.pairs }.firstOrNull()?.from?.currency?.let(::add)
            }
        }
    }

    fun resolveFiatCodes(currencies: LocalCurrencies, request: Request2): List<String> {
        val serverCurrency = currencies.currencyPairsForPaymentMethod
        return buildList<String> {
            // Added only when non-null; otherwise the static list comes first.
            currencies.defaultFiat?.let(::add)
            addAll(Currencies.fiatCurrencies)
            when (request.flowType) {
                FlowType.FIAT_CRYPTO ->
                    serverCurrency.flatMap { it.pairs }.firstOrNull()?.from?.currency?.let(::add)
                FlowType.CRYPTO_FIAT ->
                    serverCurrency.flatMap { it.pairs }.flatMap { it.to }.firstOrNull()?.currency?.let(::add)
            }
        }
    }
}
