/*
 * A kotlinx-serializable record whose @Keep annotation keeps the class from being removed or
 * renamed by code shrinking.
 */
package com.valnetia.mobilewidget.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OtpSessionData(
    val confirmationSession: ConfirmationSession,
    val email: String,
    val requestId: String
)
