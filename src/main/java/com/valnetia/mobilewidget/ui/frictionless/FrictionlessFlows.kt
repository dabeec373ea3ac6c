/*
 * Builds the rows of the transaction details and runs the cancel request. emitRun wraps such
 * calls: it emits loading, runs the block on the IO dispatcher, and emits its result as success or
 * any failure as an error state, rethrowing cancellation.
 */
package com.valnetia.mobilewidget.ui.frictionless

import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode

// The view model's calculator and request bodies (TransactionDetailsLambda2 and its merged lambda classes are not in the tree).

/** The rows of the details screen, from the sell transaction and the card the payout goes to (blank without one). */
internal fun transactionDetails(transaction: Transaction, cardNumber: String?): TransactionDetailsItem {
    val sold = transaction.payment.amount
    val received = transaction.payout.amount
    // The rate is received over sold, rounded half-up to two places. Selling 2 for 3.335 gives
    // 1.6675, shown as "1.67". A zero sold amount makes divide throw ArithmeticException.
    val rate = BigDecimal(received.amount).divide(BigDecimal(sold.amount), 2, RoundingMode.HALF_UP)
    return TransactionDetailsItem(
        paymentMethod = transaction.payment.service.name,
        originalAmount = "${sold.amount} ${sold.currency}",
        amountReceived = "${received.amount} ${received.currency}",
        payoutMethod = transaction.payout.service.name,
        paidTo = cardNumber.orEmpty(),
        exchangeRate = "1 ${sold.currency} = ${rate.toPlainString()} ${received.currency}",
    )
}

/** Cancel: cancels the transaction. */
internal suspend fun FrictionlessViewModel.cancelTransaction(collector: FlowCollector<ViewState>) = emitRun(collector) {
    // Waits, on the IO dispatcher, for the first non-null transaction in the repository, then
    // cancels it by its invoice id.
    PaymentApiLambda().cancelTransaction(actionUseCase, itemRepository.transaction.filterNotNull().first().invoiceId)
}

private suspend fun emitRun(collector: FlowCollector<ViewState>, block: suspend () -> Any?) {
    collector.emit(ViewStateLoading.INSTANCE)
    collector.emit(
        try {
            ValueSuccess(withContext(Dispatchers.IO) { block() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ThrowableError(e)
        }
    )
}
