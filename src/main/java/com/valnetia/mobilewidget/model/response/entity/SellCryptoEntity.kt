/*
 * Serializable response model naming where and how much crypto to deposit for a sale.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * JsonNames adds alternative JSON keys, so explorerUrl decodes from explorer_link or
 * our_wallet_link.
 */
@Serializable
@Keep
data class SellCryptoEntity(
    @JsonNames("asset_id")
    val assetId: String?,

    @JsonNames("deposit_amount")
    val deposit: String,

    val address: String,

    val qr: String?,

    @JsonNames("explorer_link", "our_wallet_link")
    val explorerUrl: String?
)
