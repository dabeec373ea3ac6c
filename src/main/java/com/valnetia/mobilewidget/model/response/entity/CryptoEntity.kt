/*
 * Holds nullable crypto details decoded from JSON.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Decoding also accepts the key explorer_link for explorerUrl; encoding still writes explorerUrl.
 */
@Serializable
@Keep
data class CryptoEntity(
    @JsonNames("explorer_link")
    val explorerUrl: String?,
    val tag: String?,
    val memo: String?,
    val assetId: String?,
)
