package com.valnetia.mobilewidget.database.entity

/**
 * id defaults to 1, and the mappers never set it.
 */
data class GooglePayKeyDaoEntity(
    val id: Int = 1,
    val key: String,
    val expiresAtSeconds: Long
)
