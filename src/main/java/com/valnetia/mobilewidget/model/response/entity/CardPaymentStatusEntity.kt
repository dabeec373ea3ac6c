/*
 * Decodes a card payment status; both fields may be null, and errorCode is also read from the
 * error_code JSON key.
 */
package com.valnetia.mobilewidget.model.response.entity

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class CardPaymentStatusEntity(
    val status: String?,
    @JsonNames("error_code")
    val errorCode: String?,
)
