package com.valnetia.mobilewidget.database.entity

/**
 * id defaults to 1, and the mappers never set it.
 */
data class TokenDaoEntity(
    val id: Int = 1,
    val jwt: String,
    val jwtExpiresAtSeconds: Long,
    val refreshToken: String,
    val refreshTokenExpiresAtSeconds: Long,
    val userId: String? = null
)
