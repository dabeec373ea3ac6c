/*
 * Holds a payment session decoded from JSON; all four fields are required, and the snake_case
 * cashier keys are accepted as alternate names.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Keep
@Serializable
data class BridgerPaySessionEntity(
    val url: String,
    @JsonNames("cashier_key")
    val cashierKey: String,
    val provider: String,
    @JsonNames("cashier_token")
    val cashierToken: String,
)
