/*
 * Value type carrying a challenge URL and invoice, with a compact toString.
 */
package com.valnetia.mobilewidget.ui.payments.challenge

public data class BasicChallenge(
    val url: String,
    val invoice: String,
) : PaymentChallengeBase() {
    override fun toString(): String = "Basic(url=$url, invoice=$invoice)"
}
