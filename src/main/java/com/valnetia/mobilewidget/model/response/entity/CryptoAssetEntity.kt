/*
 * Crypto asset record decoded by kotlinx.serialization; blockchain, network and currency are plain
 * strings, and only network may be null.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class CryptoAssetEntity(
    val id: String,
    val name: String,
    val blockchain: String,
    val network: String?,
    val currency: String
)
