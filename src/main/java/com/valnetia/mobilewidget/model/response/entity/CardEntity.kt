/*
 * Holds one card decoded from JSON, with every field required; snake_case keys such as
 * "is_expired" decode onto the camelCase properties, but encoding writes the property names.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Keep
@Serializable
data class CardEntity(
    @JsonNames("masked_card_number")
    val maskedNumber: String,
    @JsonNames("cardholder_name")
    val holderName: String,
    val id: String,
    @JsonNames("expiration_date")
    val expirationDate: String,
    val status: String,
    @JsonNames("is_expired")
    val expired: Boolean,
)
