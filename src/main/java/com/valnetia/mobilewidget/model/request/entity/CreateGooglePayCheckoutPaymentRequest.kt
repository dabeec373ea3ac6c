/*
 * Defines a Google Pay checkout payment body with the same card, invoice and return URL fields,
 * but with a PaymentToken in place of cvv and ddc.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only deviceId is optional, and PaymentToken must be serializable too.
 */
@Keep
@Serializable
internal data class CreateGooglePayCheckoutPaymentRequest(
    @SerialName("card_id")
    val cardId: String,
    val invoice: String,
    @SerialName("challenge_return_url")
    val challengeReturnUrl: String,
    @SerialName("payment_token")
    val paymentToken: PaymentToken,
    @SerialName("device_id")
    val deviceId: String? = null
)
