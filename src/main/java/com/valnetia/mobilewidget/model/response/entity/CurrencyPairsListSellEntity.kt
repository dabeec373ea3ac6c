/*
 * Serializable sell-side response with the same shape as the buy response, holding sell-pair
 * entries.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CurrencyPairsListSellEntity(
    val data: List<CurrencyPairsDataSellEntity>,
    val meta: CurrencyPairsMetaEntity
)
