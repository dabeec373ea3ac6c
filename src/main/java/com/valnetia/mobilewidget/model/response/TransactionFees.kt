/*
 * Fee breakdown in one currency, with the amounts held as strings.
 */
package com.valnetia.mobilewidget.model.response

data class TransactionFees(
    val currency: String,
    val networkFee: String,
    val serviceFee: String,
    val totalFee: String
)
