/*
 * Serializable response group with a name, a display name and sell pairs, each mapping one source
 * asset to its targets.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CurrencyPairsDataSellEntity(
    val name: String,
    val displayName: String,
    val pairs: List<CurrencyPairSellEntity>,
)
