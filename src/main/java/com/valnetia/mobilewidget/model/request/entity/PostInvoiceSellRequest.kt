/*
 * Serializable request body pairing a request ID with a payout method string.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PostInvoiceSellRequest(
    val requestId: String,
    val payoutMethod: String
)
