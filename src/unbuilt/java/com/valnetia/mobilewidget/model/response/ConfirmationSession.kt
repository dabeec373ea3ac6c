package com.valnetia.mobilewidget.model.response

import androidx.annotation.Keep
import com.valnetia.mobilewidget.core.ZonedDateTimeSerializer
import kotlinx.serialization.Serializable
import org.threeten.bp.D

/**
 * Both time fields go through ZonedDateTimeSerializer for encoding and decoding; attempts is a
 * plain count.
 */
@Keep
@Serializable
data class ConfirmationSession(
    val sessionId: String,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val expirationTime: D,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val canResendAfter: D,
    val attempts: Int
)
