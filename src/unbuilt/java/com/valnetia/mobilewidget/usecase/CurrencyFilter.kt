package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.model.local.LocalNamedItem
import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository

/**
 * Selects the first currency whose code, currency or name equals the input.
 * Index 0 works on the "from" side, any other index on the "to" side.
 */
class CurrencyFilter(
    val repository: PaymentFormRepository,
    val index: Int
) : (String) -> Boolean {
    /**
     * Succeeds only if the side's currency is still set after the call. The result is read back
     * from the repository, not from the match.
     */
    override fun invoke(input: String): Boolean {
        return if (index == 0) {
            // Takes the first item in set order whose code, currency or name equals the input. A
            // missing set or no match gives null, which is still passed on.
            val selected = (repository.fromCurrencies.value as Set<LocalNamedItem>?)?.firstOrNull { item ->
                item.currencyCode == input || item.currency == input || item.name == input
            }
            repository.fromCurrency.l(selected)
            repository.fromCurrency.value != null
        } else {
            val selected = (repository.toCurrencies.value as Set<LocalNamedItem>?)?.firstOrNull { item ->
                item.currencyCode == input || item.currency == input || item.name == input
            }
            repository.toCurrency.l(selected)
            repository.toCurrency.value != null
        }
    }
}
