/*
 * Defines the serializable body of a card payment request, mapping card_id and
 * challenge_return_url to snake_case JSON keys.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only ddc and deviceId may be left out when constructing; both default to null.
 */
@Serializable
@Keep
internal data class CreateBasicPaymentRequest(
    @SerialName("card_id")
    val cardId: String,
    val invoice: String,
    @SerialName("challenge_return_url")
    val challengeReturnUrl: String,
    val cvv: String,
    val ddc: Map<String, String>? = null,
    @SerialName("device_id")
    val deviceId: String? = null
)
