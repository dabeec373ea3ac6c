/*
 * Serializable confirmation session data whose expiration and resend times stay raw strings for
 * callers to parse, plus an integer attempts count.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ConfirmationSessionEntity(
    val sessionId: String,
    val expirationTime: String,
    val canBeResentAfter: String,
    val attempts: Int
)
