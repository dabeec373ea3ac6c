package com.valnetia.mobilewidget.model.response

/** One page of the user's transaction history, with the paging that the server reports. */
data class TransactionHistoryPage(
    val transactions: List<TransactionHistoryData>,
    val currentPage: Int,
    val pageSize: Int,
    val totalCount: Int,
)
