/*
 * Serializable request body holding a single refresh token string.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class RefreshTokenRequest(
    val refreshToken: String,
)
