/*
 * Wraps currency-pair entries with their metadata; @Keep protects the class from code shrinking.
 */
package com.valnetia.mobilewidget.model.response

import androidx.annotation.Keep

@Keep
data class CurrencyPairsList(
    val data: List<CurrencyPairsData>,

    val meta: CurrencyPairsMeta
)
