/*
 * Currency metadata used by both responses: the list of currencies plus the default currency as a
 * string.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CurrencyPairsMetaEntity(
    val currencies: List<CurrencyMetaEntity>,
    val defaultCurrency: String
)
