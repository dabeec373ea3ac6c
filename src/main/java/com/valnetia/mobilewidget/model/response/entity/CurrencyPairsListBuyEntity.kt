/*
 * Serializable response that pairs a list of buy-pair entries with their shared currency metadata.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CurrencyPairsListBuyEntity(
    val data: List<CurrencyPairsDataBuyEntity>,
    val meta: CurrencyPairsMetaEntity
)
