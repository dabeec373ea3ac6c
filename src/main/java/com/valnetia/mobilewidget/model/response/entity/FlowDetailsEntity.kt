/*
 * Holds optional payout details decoded from JSON.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * isAcceptanceRequired reads the is_payout_terms_acceptance_required key; either value may decode
 * as null.
 */
@Keep
@Serializable
data class FlowDetailsEntity(
    @JsonNames("payout_strategy")
    val payoutStrategy: String?,
    @JsonNames("is_payout_terms_acceptance_required")
    val isAcceptanceRequired: Boolean?
)
