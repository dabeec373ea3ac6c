/*
 * Describes a picker request. The one-argument constructor builds a COUNTRY request with no
 * country, and the two-argument constructor builds a STATE request for the given country.
 */
package com.valnetia.mobilewidget.ui.payments.addcard.billing_address

data class BillingAddressPickerParams(
    val type: BillingAddressField,
    val selectedCode: String?,
    val statesForCountry: String?
) {
    constructor(selectedCode: String?): this(BillingAddressField.COUNTRY, selectedCode, null)

    constructor(selectedCode: String?, statesForCountry: String): this(BillingAddressField.STATE, selectedCode, statesForCountry)
}
