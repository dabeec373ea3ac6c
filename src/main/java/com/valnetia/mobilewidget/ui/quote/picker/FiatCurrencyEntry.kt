/*
 * Picker list entry pairing a Fiat with its selected flag, so equality and copy cover both values.
 */
package com.valnetia.mobilewidget.ui.quote.picker

import com.valnetia.mobilewidget.model.local.Fiat

data class FiatCurrencyEntry(
    val fiat: Fiat,
    val selected: Boolean
) : PickerItem() {
    override fun toString() = "Currency(fiat=$fiat, selected=$selected)"
}
