/*
 * Follows a paid transaction through the statuses the transaction poller reads. Setup runs on the
 * IO dispatcher: it opens a request, signs in, takes a quote, creates an invoice, stores its
 * transaction and marks it paid on the backend. The test then steps the main looper, where the
 * poller runs, and records each status change until SUCCESS.
 */
package com.valnetia.mobilewidget.core.service

import android.os.Looper
import com.valnetia.mobilewidget.WidgetTest
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A transaction created for a quote and paid, followed by the transaction poller until it completes. */
@RunWith(RobolectricTestRunner::class)
class TransactionPollerTest : WidgetTest() {

    @Test
    fun aCreatedTransactionIsFollowedUntilItCompletes() {
        runBlocking(Dispatchers.IO) {
            val request = openRequest("EUR", "BTC")
            container.d.request.value = request
            signIn(request)
            QuoteSubmitContinuation(QuoteUseCase(), QuoteData("EUR", "100", "BTC", QuoteDirection.FROM), request.requestId)()
            val jwt = container.k.getValidToken().jwt
            val invoice = WidgetApi.createInvoice(jwt, request.requestId, "credit-card", false)
            // The transaction is stored before it is paid, so the first status seen is
            // PAYMENT_DETAILS.
            container.e.transaction.value = WidgetApi.getTransaction(jwt, invoice, false)
            PaymentApiLambda().markAsPaid(RiskConfigUseCase(), invoice)
        }
        // paid, the widget's own transaction refresher follows it, on the main thread

        val seen = mutableListOf(container.e.transaction.value!!.transactionStatus)
        val deadline = System.currentTimeMillis() + 20_000
        // Each round advances one simulated second with a 20 ms pause for other threads, for up to
        // 20 s of wall time. A status is added only when it differs from the last one, so seen
        // holds each status once, in order.
        while (seen.last() != TransactionStatus2.SUCCESS && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
            container.e.transaction.value!!.transactionStatus.let { if (it != seen.last()) seen += it }
        }

        assertEquals(listOf(TransactionStatus2.PAYMENT_DETAILS, TransactionStatus2.PAYMENT_CHECKS, TransactionStatus2.SUCCESS), seen)
    }
}
