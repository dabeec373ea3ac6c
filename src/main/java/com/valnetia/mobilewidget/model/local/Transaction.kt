/*
 * Transaction row in the history list, holding invoice ID, source and target amounts as strings,
 * status and flow.
 */
package com.valnetia.mobilewidget.model.local

import com.valnetia.mobilewidget.model.response.TransactionFlow
import com.valnetia.mobilewidget.model.response.TransactionStatus

data class Transaction(
    val invoiceId: String,
    val amountFrom: String,
    val amountTo: String,
    val status: TransactionStatus,
    val flow: TransactionFlow,
) : TransactionHistoryItem()
