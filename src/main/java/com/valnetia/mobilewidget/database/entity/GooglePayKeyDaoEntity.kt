/*
 * Room row for a Google Pay key, with its expiry stored as epoch seconds.
 */
package com.valnetia.mobilewidget.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GooglePayKeyDaoEntity(
    @PrimaryKey val id: Int = 1,
    val key: String,
    val expiresAtSeconds: Long
)
