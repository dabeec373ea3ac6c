/*
 * Serializable request body with an invoice and a return URL; provider defaults to pay_pal.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Suppress("PropertyName")
data class PaypalPaymentRequest(
    val invoice: String,
    val return_url: String,
    val provider: String = "pay_pal"
)
