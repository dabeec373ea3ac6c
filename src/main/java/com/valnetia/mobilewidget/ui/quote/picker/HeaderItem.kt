/*
 * A list header row identified only by its localeKeysId string.
 */
package com.valnetia.mobilewidget.ui.quote.picker

data class HeaderItem(
    val localeKeysId: String,
) : CurrencyListItem() {
    override fun toString(): String = "Header(localeKeysId=$localeKeysId)"
}
