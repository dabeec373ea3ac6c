/*
 * Holds boolean flags decoded from a JSON response.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Snake_case keys are accepted alongside property names; no field has a default, so any missing
 * key fails decoding.
 */
@Keep
@Serializable
data class FlagsEntity(
    @JsonNames("instant_payment")
    val instantPayment: Boolean,
    @JsonNames("manual_payment")
    val manualPayment: Boolean,
    val oct: Boolean,
    val cancellable: Boolean,
    @JsonNames("card_entry")
    val cardEntry: Boolean,
    @JsonNames("new_flow")
    val newFlow: Boolean,
)
