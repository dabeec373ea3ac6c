/*
 * Holds one page of transaction history entries with page number, page size and total.
 */
package com.valnetia.mobilewidget.model.response

data class TransactionHistory(
    val data: ArrayList<TransactionHistoryData>,
    val page: Int,
    val pageSize: Int,
    val total: Int
)
