/*
 * Groups a nullable default fiat code with the currency pairs listed for each payment method.
 */
package com.valnetia.mobilewidget.model.local

data class Currencies(
    val defaultFiat: String?,
    val currencyPairsForPaymentMethod: ArrayList<CurrencyPairsForPaymentMethod>,
)
