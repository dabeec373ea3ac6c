/*
 * Room row for the JWT, the refresh token, their epoch-second expiries and an optional userId.
 */
package com.valnetia.mobilewidget.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TokenDaoEntity(
    @PrimaryKey val id: Int = 1,
    val jwt: String,
    val jwtExpiresAtSeconds: Long,
    val refreshToken: String,
    val refreshTokenExpiresAtSeconds: Long,
    val userId: String? = null
)
