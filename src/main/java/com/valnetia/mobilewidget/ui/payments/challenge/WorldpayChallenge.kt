/*
 * Value type carrying the URL, JWT, invoice and payment id for a Worldpay challenge, with a
 * labelled toString.
 */
package com.valnetia.mobilewidget.ui.payments.challenge

public data class WorldpayChallenge(
    val url: String,
    val jwt: String,
    val invoice: String,
    val paymentId: String,
) : PaymentChallengeBase() {
    override fun toString(): String =
        "Worldpay(url=$url, jwt=$jwt, invoice=$invoice, paymentId=$paymentId)"
}
