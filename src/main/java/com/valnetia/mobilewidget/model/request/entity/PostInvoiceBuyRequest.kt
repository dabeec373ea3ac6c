/*
 * Serializable request body pairing a request ID with a payment method string.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PostInvoiceBuyRequest(
    val requestId: String,
    val paymentMethod: String
)
