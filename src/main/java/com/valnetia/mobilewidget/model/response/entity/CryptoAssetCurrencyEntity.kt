/*
 * Currency record holding only an id and name, decoded by kotlinx.serialization.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class CryptoAssetCurrencyEntity(
    val id: String,
    val name: String
)
