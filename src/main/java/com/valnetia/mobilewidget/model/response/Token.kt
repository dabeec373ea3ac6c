/*
 * Access and refresh tokens, each paired with its expiry time, plus an optional user id.
 */
package com.valnetia.mobilewidget.model.response

import org.threeten.bp.ZonedDateTime

data class Token(
    val jwt: String,

    val jwtExpiresAt: ZonedDateTime,

    val refreshToken: String,

    val refreshTokenExpiresAt: ZonedDateTime,

    val userId: String?
)
