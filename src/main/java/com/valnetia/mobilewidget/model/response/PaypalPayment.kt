/*
 * Single-field response model holding the URL of a PayPal payment.
 */
package com.valnetia.mobilewidget.model.response

data class PaypalPayment(
    val url: String,
)
