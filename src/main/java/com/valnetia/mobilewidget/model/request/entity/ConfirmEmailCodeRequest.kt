/*
 * Serializable OTP body; channel defaults to "email" and isTosAccepted to true unless overridden.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class ConfirmEmailCodeRequest(
    val otp: String,
    val channel: String = "email",
    val isTosAccepted: Boolean = true
)
