/*
 * Carries the payment and invoice ids plus whether a challenge is required.
 */
package com.valnetia.mobilewidget.model.response

data class BasicPayment(
    val paymentId: String,
    val invoiceId: String,
    val challengeRequired: Boolean,
    val challengeUrl: String?
)
