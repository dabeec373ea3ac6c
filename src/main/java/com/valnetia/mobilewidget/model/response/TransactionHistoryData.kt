/*
 * Describes one history entry: invoice id, amounts as strings, raw and typed status, a creation
 * time with its zone (ThreeTenBP) and a flow.
 */
package com.valnetia.mobilewidget.model.response

import org.threeten.bp.ZonedDateTime

data class TransactionHistoryData(
    val invoiceId: String,
    val amountFrom: String,
    val amountTo: String,
    val status: String,
    val transactionHistoryStatus: TransactionStatus,
    val createdAt: ZonedDateTime,
    val transactionHistoryFlow: TransactionFlow
)
