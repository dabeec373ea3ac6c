/*
 * Ties a payment method's name and display name to its list of mapped currency pairs.
 */
package com.valnetia.mobilewidget.model.local

data class CurrencyPairsForPaymentMethod(
    val methodName: String,
    val methodDisplayName: String,
    val pairs: ArrayList<CurrencyPairsMapped>,
)
