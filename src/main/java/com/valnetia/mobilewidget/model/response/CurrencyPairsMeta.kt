/*
 * Lists currency metadata and an optional default currency, which is null when absent.
 */
package com.valnetia.mobilewidget.model.response

import androidx.annotation.Keep

@Keep
data class CurrencyPairsMeta(
    val currencies: List<CurrencyMeta>,

    val defaultCurrency: String?
)
