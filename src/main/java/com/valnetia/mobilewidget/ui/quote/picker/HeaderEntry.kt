/*
 * Picker entry whose only content is the string key localeKeysId.
 */
package com.valnetia.mobilewidget.ui.quote.picker

data class HeaderEntry(
    val localeKeysId: String,
) : PickerItem() {
    override fun toString() = "Header(localeKeysId=$localeKeysId)"
}
