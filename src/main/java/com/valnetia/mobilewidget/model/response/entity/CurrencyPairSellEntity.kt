/*
 * Serializable response record linking one source asset id to the list of target ids it can be
 * sold into.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CurrencyPairSellEntity(
    val fromAssetId: String,
    val to: List<String>,
)
