/*
 * Maps one source CurrencyProvider to its list of target providers.
 */
package com.valnetia.mobilewidget.model.response

import androidx.annotation.Keep

@Keep
data class CurrencyPair(
    val from: CurrencyProvider,
    val to: List<CurrencyProvider>
)
