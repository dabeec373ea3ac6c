/*
 * One payout input field, with its type, optional preset value, choice options and length limit.
 */
package com.valnetia.mobilewidget.model.response

data class PaymentDetails(
    val id: String,
    val name: String,
    val type: InputFieldType,
    val value: String?,
    val optional: Boolean,
    val options: Map<String, String>?,
    val maxLength: Int?
)
