/*
 * Request body for a WorldPay payment with a saved card, verified by its CVV.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * browser_language defaults to en-GB when the caller omits it.
 */
@Keep
@Serializable
data class CreateWorldPayPaymentRequest(
    val card_id: String,
    val return_url: String,
    val cvv: String,
    val invoice: String,
    val browser_language: String = "en-GB"
)
