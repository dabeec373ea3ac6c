/*
 * A currency-list row pairing one AddressValidation entry with its selected flag.
 */
package com.valnetia.mobilewidget.ui.quote.picker

import com.valnetia.mobilewidget.model.local.AddressValidation

data class CryptoCurrencyItem(
    val crypto: AddressValidation,
    val selected: Boolean,
) : CurrencyListItem() {
    override fun toString(): String = "Currency(crypto=$crypto, selected=$selected)"
}
