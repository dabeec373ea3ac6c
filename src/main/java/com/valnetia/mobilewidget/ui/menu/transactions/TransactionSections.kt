/*
 * Groups history pages into day sections by tracking the last header written. Each page row's
 * creation time is moved to the response mapper's zone, turned into a day and mapped to a header.
 * A header is written only when it differs from the previous one, so consecutive rows of the same
 * day share it.
 */
package com.valnetia.mobilewidget.ui.menu.transactions

import com.valnetia.mobilewidget.model.ResponseMapper
import com.valnetia.mobilewidget.model.local.DateValue
import com.valnetia.mobilewidget.model.local.TodayHeaderItem
import com.valnetia.mobilewidget.model.local.Transaction
import com.valnetia.mobilewidget.model.local.TransactionHistoryItem
import com.valnetia.mobilewidget.model.local.YesterdayHeaderItem
import com.valnetia.mobilewidget.model.response.TransactionHistoryData
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * Adds a loaded [page] to the history [rows], each transaction under the header of its day: today,
 * yesterday, or its date (with the year when it is not this year's). A day already headed at the end
 * of [rows] gets no second header.
 */
fun withSections(
    rows: List<TransactionHistoryItem>,
    page: List<TransactionHistoryData>,
    today: LocalDate = LocalDate.now(ResponseMapper.zoneId.value),
    locale: Locale = Locale.getDefault(),
): List<TransactionHistoryItem> {
    // Headers are the rows that are not transactions. An empty list starts with no header, so the
    // first page row always gets one.
    var header = rows.lastOrNull { it !is Transaction }
    return rows + page.flatMap { row ->
        val day = row.createdAt.withZoneSameInstant(ResponseMapper.zoneId.value).toLocalDate()
        val dayHeader = when (day) {
            today -> TodayHeaderItem
            today.minusDays(1) -> YesterdayHeaderItem
            else -> DateValue(day.format(DateTimeFormatter.ofPattern(if (day.year == today.year) "MMMM dd" else "MMMM dd, yyyy", locale)))
        }
        // A page listing today, today and yesterday gives Today, two rows, Yesterday, one row. A
        // day that recurs after a different day gets its header again.
        val newHeader = dayHeader.takeIf { it != header }
        header = dayHeader
        listOfNotNull(newHeader, Transaction(row.invoiceId, row.amountFrom, row.amountTo, row.transactionHistoryStatus, row.transactionHistoryFlow))
    }
}
