/*
 * Implements CurrencyProvider from one currency string; currencyCode copies currency unless passed
 * separately.
 */
package com.valnetia.mobilewidget.model.response

import androidx.annotation.Keep

@Keep
data class FiatUnmapped(
    override val currency: String,

    override val currencyCode: String = currency
) : CurrencyProvider
