/*
 * Extends ScreenTestWidget with the setup that payment screen tests need before they open.
 * followTransaction creates a request on the backend and then runs the widget's own sign-in, quote
 * and invoice steps in that order, each needing the one before. refreshTransaction reads the same
 * transaction again later. Both block on IO and write the result where the screens read the
 * transaction.
 */
package com.valnetia.mobilewidget.ui.payments

import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.loadRequest
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import com.valnetia.mobilewidget.usecase.ConfirmEmailCodeContinuation
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** Signs [email] in, makes a transaction paid (or, [sell], paid out) by [method] and follows it as the widget does; its invoice. */
internal fun ScreenTestWidget.followTransaction(email: String, method: String, sell: Boolean = false): String = runBlocking(Dispatchers.IO) {
    // A sell spends crypto for fiat, so the pair and the flow are reversed, and the amount is 0.01
    // BTC instead of 100 EUR.
    val (from, to) = if (sell) "BTC" to "EUR" else "EUR" to "BTC"
    val id = backend.createRequest(email, from, to, if (sell) "CRYPTO_FIAT" else "FIAT_CRYPTO").id
    val request = loadRequest(id)
    container.d.request.value = request
    OtpSessionUseCase().createSession(request, email)
    // The code is the one the backend sent to this address, so the session must have been created
    // just before.
    ConfirmEmailCodeContinuation(PaymentMethodUseCase(), backend.codeSentTo(email)!!, email)()
    QuoteSubmitContinuation(QuoteUseCase(), QuoteData(from, if (sell) "0.01" else "100", to, QuoteDirection.FROM), id)()
    // The token is read only after sign-in and quote. Its JWT authorizes both the invoice and the
    // transaction read.
    val jwt = container.k.getValidToken().jwt
    WidgetApi.createInvoice(jwt, id, method, sell).also { container.e.transaction.value = WidgetApi.getTransaction(jwt, it, sell) }
}

/** Reads the transaction again, as the widget's poller does. */
internal fun ScreenTestWidget.refreshTransaction(invoice: String, sell: Boolean = false) = runBlocking(Dispatchers.IO) {
    container.e.transaction.value = WidgetApi.getTransaction(container.k.getValidToken().jwt, invoice, sell)
}
