/*
 * One verification result: status text, optional ids, payment and card status, and optional
 * fields.
 */
package com.valnetia.mobilewidget.model.response

data class VerificationStatus(
    val status: String,
    val id: Int?,
    val statusId: Int?,
    val paymentStatus: PaymentStatus,
    val cardStatus: CardStatus,
    val fields: List<StatusField>?,
)
