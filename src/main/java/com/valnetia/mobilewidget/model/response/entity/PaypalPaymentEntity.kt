/*
 * Decodes a PayPal payment response, taking the challenge address from either the "challenge_url"
 * or "url" key.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Keep
@Serializable
internal data class PaypalPaymentEntity(
    @JsonNames("challenge_url")
    val url: String,
)
