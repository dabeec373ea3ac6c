/*
 * Holds one token string as a kotlinx-serializable, shrink-protected request payload.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LoginRequest(
    val oneTimeToken: String
)
