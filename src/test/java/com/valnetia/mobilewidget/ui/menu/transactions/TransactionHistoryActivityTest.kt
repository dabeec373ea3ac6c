/*
 * Takes the transaction history screen through a failed first load, a retry, the first page and
 * the next page. The first load fails because no token has been saved yet, and a retry dialog
 * appears. The test then logs in, saves the token, and posts a quote and seventeen transactions
 * straight to the backend. Only then does it press retry.
 */
package com.valnetia.mobilewidget.ui.menu.transactions

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.local.TodayHeaderItem
import com.valnetia.mobilewidget.model.local.Transaction
import com.valnetia.mobilewidget.ui.menu.MenuScreenWidget
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TransactionHistoryActivityTest {
    private val widget = MenuScreenWidget().install()

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun errorOffersRetryThenRowsShowUnderHeadersAndScrollingLoadsTheNextPage() {
        val request = widget.backend.createRequest("anna.smith@mail.example", "EUR", "BTC")
        widget.openRequest(request)
        // Not signed in yet: the first load fails and the screen offers a retry.
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        widget.awaitMain { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog

        // Logging in with the request's one-time token gives the JWT. Saving it lets the screen's
        // next load succeed.
        val token = WidgetApi.login(request.id, request.oneTimeToken)
        runBlocking { widget.container.k.saveToken(token) }
        val http = OkHttpClient()
        // post fails the test with the response body when the backend refuses a call.
        fun post(path: String, json: String) = http.newCall(
            Request.Builder().url(widget.backend.baseUrl + path).header("Authorization", "Bearer " + token.jwt).post(json.toRequestBody()).build(),
        ).execute().use { check(it.isSuccessful) { it.body!!.string() } }
        post("/v2/request/${request.id}/quote", """{"currencyCodeFrom":"EUR","currencyCodeTo":"BTC","amount":"100","directionChange":"from"}""")
        // Seventeen transactions make a full page of 15 and a second page of 2.
        repeat(17) { post("/v2/transaction", """{"requestId":"${request.id}","paymentMethod":"credit-card"}""") }

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val list = activity.requireContentView().transactionsList
        val adapter = list.adapter as TransactionHistoryAdapter
        // 16 items means the header for today plus the 15 transactions of the first page, all
        // created today.
        widget.awaitMain { adapter.itemCount == 16 }
        assertEquals(TodayHeaderItem, adapter.currentList[0])
        assertEquals(15, adapter.currentList.count { it is Transaction })

        // Scrolling to the bottom of the list loads the next page.
        list.smoothScrollBy(0, 100_000)
        // idleFor moves the clock on so the smooth scroll and its callbacks run. The second page
        // adds 2 rows under the same header, giving 18 items.
        widget.awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); adapter.itemCount == 18 }
        assertEquals(17, adapter.currentList.count { it is Transaction })
    }
}
