/*
 * Holds a decoded payment reply with its identifier, whether a challenge is required, and
 * challenge details, which may be null.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@Keep
data class BasicPaymentEntity(
    @JsonNames("payment_id")
    val paymentId: String,
    @JsonNames("is_challenge_required")
    val challengeRequired: Boolean,
    @JsonNames("challenge_info")
    val challengeInfo: BasicChallengeInfoEntity?
)
