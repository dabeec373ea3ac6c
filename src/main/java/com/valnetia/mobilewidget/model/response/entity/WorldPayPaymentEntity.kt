/*
 * Decoded payment result: id, challenge flag, and nullable challenge and authorization details.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * JsonNames lets decoding also accept the snake_case keys; encoding still writes the Kotlin
 * property names.
 */
@Keep
@Serializable
internal data class WorldPayPaymentEntity(
    @JsonNames("payment_id")
    val paymentId: String,

    @JsonNames("is_challenge_required")
    val challengeRequired: Boolean,

    @JsonNames("challenge_info")
    val challengeInfo: WorldPayChallengeInfoEntity?,

    @JsonNames("authorization_info")
    val authorizationInfo: WorldPayAuthorizationInfoEntity?,
)
