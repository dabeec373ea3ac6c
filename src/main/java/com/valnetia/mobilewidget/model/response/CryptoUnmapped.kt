/*
 * Minimal CurrencyProvider holding just a currency string and its code.
 */
package com.valnetia.mobilewidget.model.response

import androidx.annotation.Keep

@Keep
data class CryptoUnmapped(
    override val currency: String,
    override val currencyCode: String
): CurrencyProvider
