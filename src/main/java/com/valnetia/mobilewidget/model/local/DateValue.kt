/*
 * Date entry in the transaction history list, printed as "Date(date=...)".
 */
package com.valnetia.mobilewidget.model.local

data class DateValue(
    val date: String
) : TransactionHistoryItem() {
    override fun toString(): String = "Date(date=$date)"
}
