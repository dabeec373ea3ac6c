/*
 * Checks withSections, which merges a new page of transaction rows into the list built so far and
 * puts a header before each new day. It also checks the history view model's paging against the
 * backend. withSections is given the earlier list, so a day already headed on an earlier page gets
 * no second header. The paging test follows requestRefresh through a failed load, the first page
 * and the last page.
 */
package com.valnetia.mobilewidget.ui.menu.transactions

import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.local.DateValue
import com.valnetia.mobilewidget.model.local.TodayHeaderItem
import com.valnetia.mobilewidget.model.local.Transaction
import com.valnetia.mobilewidget.model.local.YesterdayHeaderItem
import com.valnetia.mobilewidget.model.response.TransactionFlow
import com.valnetia.mobilewidget.model.response.TransactionHistoryData
import com.valnetia.mobilewidget.model.response.TransactionStatus
import com.valnetia.mobilewidget.ui.menu.MenuScreenWidget
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.util.Locale

/** The history's rules: pages of 15 loaded on request until all are in, rows under their days' headers, retry after an error. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {
    /**
     * Only the paging test builds a widget, so teardown skips a null one.
     */
    private var widget: MenuScreenWidget? = null

    @After
    fun tearDown() {
        widget?.uninstall()
    }

    /**
     * Rows differ only in invoice and day, and the time is fixed at noon UTC.
     */
    private fun row(invoice: String, day: LocalDate) = TransactionHistoryData(
        invoice, "100.00 EUR", "0.0016 BTC", "completed", TransactionStatus.SUCCESS, ZonedDateTime.of(day.atTime(12, 0), ZoneOffset.UTC), TransactionFlow.BUY,
    )

    @Test
    fun rowsGoUnderTheirDaysHeadersOncePerDay() {
        val today = LocalDate.of(2026, 12, 14)
        // The first page has two rows from today and one from the day before, giving Today, A, B,
        // Yesterday, C.
        val first = withSections(emptyList(), listOf(row("A", today), row("B", today), row("C", today.minusDays(1))), today, Locale.ENGLISH)
        // D falls on a day already headed, so it gets no new header. A day in the current year is
        // headed by month and day, and a day in an earlier year also by its year.
        val rows = withSections(first, listOf(row("D", today.minusDays(1)), row("E", LocalDate.of(2026, 3, 2)), row("F", LocalDate.of(2025, 3, 2))), today, Locale.ENGLISH)
        assertEquals(
            listOf("Today", "A", "B", "Yesterday", "C", "D", "March 02", "E", "March 02, 2025", "F"),
            rows.map {
                // Used as a value, this when compiles without else only because these four cases
                // cover every item type.
                when (it) {
                    TodayHeaderItem -> "Today"
                    YesterdayHeaderItem -> "Yesterday"
                    is DateValue -> it.date
                    is Transaction -> it.invoiceId
                }
            },
        )
    }

    @Test
    fun loadsPagesOf15UntilAllAreInAndRetriesAfterAnError() {
        val widget = MenuScreenWidget().install().also { this.widget = it }
        val request = widget.backend.createRequest("anna.smith@mail.example", "EUR", "BTC")
        widget.openRequest(request)
        val viewModel = TransactionHistoryViewModel()
        val rows = viewModel.transactionsFlow
        // observeForever keeps the LiveData active, so its value updates without a lifecycle
        // owner.
        rows.observeForever { }

        // Not signed in yet: the load fails and the screen is told, so it can offer a retry.
        viewModel.requestRefresh()
        // With no saved token the load fails and the view model sends on refreshChannel, which the
        // screen turns into its retry dialog.
        widget.awaitMain { viewModel.refreshChannel.tryReceive().isSuccess }

        val token = WidgetApi.login(request.id, request.oneTimeToken)
        runBlocking { widget.container.k.saveToken(token) }
        val http = OkHttpClient()
        fun post(path: String, json: String) = http.newCall(
            Request.Builder().url(widget.backend.baseUrl + path).header("Authorization", "Bearer " + token.jwt).post(json.toRequestBody()).build(),
        ).execute().use { check(it.isSuccessful) { it.body!!.string() } }
        post("/v2/request/${request.id}/quote", """{"currencyCodeFrom":"EUR","currencyCodeTo":"BTC","amount":"100","directionChange":"from"}""")
        // 17 transactions make one page of 15 and a last page of 2.
        repeat(17) { post("/v2/transaction", """{"requestId":"${request.id}","paymentMethod":"credit-card"}""") }

        viewModel.requestRefresh()
        // 16 means the header for today plus the first 15 rows.
        widget.awaitMain { (rows.value as List<*>?)?.size == 16 }
        assertEquals(TodayHeaderItem, (rows.value as List<*>)[0])
        // Rows remain, so another page may be asked for.
        assertTrue(viewModel.canRefreshState.value as Boolean)

        viewModel.requestRefresh()
        // The last page adds 2 rows under the same header, giving 18.
        widget.awaitMain { (rows.value as List<*>?)?.size == 18 }
        assertEquals(17, (rows.value as List<*>).count { it is Transaction })
        // All 17 transactions are loaded, so no further page is asked for.
        assertFalse(viewModel.canRefreshState.value as Boolean)
        assertEquals(3, viewModel.transactionsState.value)
    }
}
