package com.valnetia.mobilewidget.model.local

/**
 * A row of the transaction history list: a date header or a transaction.
 */
sealed class TransactionHistoryItem
