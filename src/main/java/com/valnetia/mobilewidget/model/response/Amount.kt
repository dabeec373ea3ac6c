/*
 * Holds a string amount and currency, with an optional original amount, dynamic flag and expiry.
 */
package com.valnetia.mobilewidget.model.response

import org.threeten.bp.ZonedDateTime

data class Amount(
    val amount: String,

    val originalAmount: String?,

    val currency: String,

    val dynamic: Boolean?,

    val expiresAt: ZonedDateTime?
)
