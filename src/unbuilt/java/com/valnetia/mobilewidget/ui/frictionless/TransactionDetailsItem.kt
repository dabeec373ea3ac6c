package com.valnetia.mobilewidget.ui.frictionless

/**
 * All six fields are non-null strings. Equality compares every field, so two items match only when
 * all texts are identical.
 */
data class TransactionDetailsItem(
    val paymentMethod: String,
    val originalAmount: String,
    val amountReceived: String,
    val payoutMethod: String,
    val paidTo: String,
    val exchangeRate: String
)
