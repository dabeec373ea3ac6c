/*
 * Holds the remaining-time text, the email code status and whether resending is allowed.
 */
package com.valnetia.mobilewidget.model.local

data class EmailCodeCountdown(
    val timeLeft: String,
    val status: EmailCodeStatus,
    val canResend: Boolean,
)
