/*
 * Deserializable response model pairing a jwt and refresh token with expiry strings; only userId
 * may be null.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OneTimeTokenEntity(
    val jwt: String,
    val jwtExpiresAt: String,
    val refreshToken: String,
    val refreshTokenExpiresAt: String,
    val userId: String?
)
