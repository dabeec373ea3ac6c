/*
 * Blockchain record decoded by kotlinx.serialization, with a nullable map of CryptoNetworkEntity
 * values keyed by string.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class CryptoAssetBlockchainEntity(
    val id: String,
    val name: String,
    val network: Map<String, CryptoNetworkEntity>?
)
