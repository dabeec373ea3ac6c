/*
 * Confirmation session: id, expiry, earliest resend time and attempt count.
 */
package com.valnetia.mobilewidget.model.response

import androidx.annotation.Keep
import com.valnetia.mobilewidget.core.ZonedDateTimeSerializer
import kotlinx.serialization.Serializable
import org.threeten.bp.ZonedDateTime

@Keep
@Serializable
data class ConfirmationSession(
    val sessionId: String,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val expirationTime: ZonedDateTime,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val canResendAfter: ZonedDateTime,
    val attempts: Int
)
