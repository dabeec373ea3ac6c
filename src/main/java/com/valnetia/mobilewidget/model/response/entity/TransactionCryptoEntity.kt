/*
 * Serializable wrapper holding a transaction's optional crypto asset identifier.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TransactionCryptoEntity(
    val assetId: String?,
)
