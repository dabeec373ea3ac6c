/*
 * Holds a decoded crypto asset payload split into three lists.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The lists have no defaults, so each key must be present.
 */
@Serializable
@Keep
internal data class CryptoAssetResponseEntity(
    val assets: List<CryptoAssetEntity>,
    val currencies: List<CryptoAssetCurrencyEntity>,
    val blockchains: List<CryptoAssetBlockchainEntity>
)
