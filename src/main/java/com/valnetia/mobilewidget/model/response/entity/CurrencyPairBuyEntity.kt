/*
 * Pairs one source currency string with its list of target entries, decoded from a serialized
 * response.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CurrencyPairBuyEntity(
    val from: String,
    val to: List<CurrencyPairCryptoEntity>,
)
