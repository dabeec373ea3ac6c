/*
 * One target entry of a buy pair, holding a currency string and its code.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CurrencyPairCryptoEntity(
    val currency: String,
    val currencyCode: String,
)
