package com.valnetia.mobilewidget.model.response

import org.threeten.bp.D

/**
 * Each token carries its own expiry time; userId may be null.
 */
data class Token(
    val jwt: String,

    val jwtExpiresAt: D,

    val refreshToken: String,

    val refreshTokenExpiresAt: D,

    val userId: String?
)
