/*
 * Holds six display strings for one transaction's details. @JvmField exposes each one to Java as a
 * plain field without a getter.
 */
package com.valnetia.mobilewidget.ui.frictionless

data class TransactionDetailsItem(
    @JvmField val paymentMethod: String,
    @JvmField val originalAmount: String,
    @JvmField val amountReceived: String,
    @JvmField val payoutMethod: String,
    @JvmField val paidTo: String,
    @JvmField val exchangeRate: String
)
