/*
 * Payment selection state holding an error flag and an optional locale key, which default to false
 * and null.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

data class PaymentState(
    val hasPaymentError: Boolean,
    val localeKey: String?,
) : SelectableState(hasPaymentError) {
    constructor() : this(false, null)

    override fun toString(): String = "Payment(hasPaymentError=$hasPaymentError, localeKey=$localeKey)"
}
