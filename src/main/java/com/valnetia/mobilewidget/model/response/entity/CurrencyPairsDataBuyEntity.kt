/*
 * Serializable response group holding a name, a display name and a list of CurrencyPairBuyEntity
 * pairs.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CurrencyPairsDataBuyEntity(
    val name: String,
    val displayName: String,
    val pairs: List<CurrencyPairBuyEntity>,
)
