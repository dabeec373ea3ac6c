/*
 * Holds a fee amount as a string plus a flag marking it as a percentage.
 */
package com.valnetia.mobilewidget.model.response

data class PaymentMethodFees(
    val amount: String,
    val isPercent: Boolean
)
