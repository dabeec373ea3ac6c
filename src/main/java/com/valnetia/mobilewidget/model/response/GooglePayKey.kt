/*
 * Holds a key string together with the time at which it expires.
 */
package com.valnetia.mobilewidget.model.response

import org.threeten.bp.ZonedDateTime

data class GooglePayKey(
    val key: String,

    val expiresAt: ZonedDateTime
)
