/*
 * Serializable holder for a JWT and a refresh token, with their expiry strings and an optional
 * user id.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TokenEntity(
    val jwt: String,
    val jwtExpiresAt: String,
    val refreshToken: String,
    val refreshTokenExpiresAt: String,
    val userId: String? = null,
)
