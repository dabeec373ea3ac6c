/*
 * Request body for a WorldPay payment made through Google Pay, carrying the card, invoice, return
 * URL and payment token.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Callers may omit browser_language, which defaults to en-GB, and df_reference_id, which defaults
 * to null.
 */
@Keep
@Serializable
data class CreateGooglePayWorldPayPaymentRequest(
    val card_id: String,
    val return_url: String,
    val payment_token: PaymentToken,
    val invoice: String,
    val browser_language: String = "en-GB",
    val df_reference_id: String? = null
)
