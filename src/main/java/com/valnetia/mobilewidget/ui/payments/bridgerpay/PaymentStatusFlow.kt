/*
 * Builds ViewState emissions for payment calls. Each public function first emits loading, then
 * emits the outcome of a PaymentApiLambda call wrapped by viewState. viewState runs the call on
 * Dispatchers.IO and turns any failure other than cancellation into ThrowableError, so collectors
 * see loading followed by either success or error.
 */
package com.valnetia.mobilewidget.ui.payments.bridgerpay

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.repository.impl.TransactionStore
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<ViewState>.emitPaymentStatus(
    viewModel: BridgerPayViewModel,
    isRefresh: Boolean
) {
    emit(ViewStateLoading.INSTANCE)
    // When isRefresh is false the cashier session is fetched; when it is true the PayPal payment
    // is fetched.
    val result = if (!isRefresh) {
        viewModel.paymentStatusUseCase()
    } else {
        viewModel.paymentStatusWithDetailsUseCase()
    }
    emit(result)
}

/** The cashier session of the followed transaction. */
private suspend fun BridgerPayViewModel.paymentStatusUseCase() =
    viewState { PaymentApiLambda().cashierSession(paymentUseCase, transaction()) }

/** The PayPal payment of the followed transaction. */
private suspend fun BridgerPayViewModel.paymentStatusWithDetailsUseCase() =
    viewState { PaymentApiLambda().paypalPayment(paymentUseCase, transaction()) }

/** Cancels the followed transaction of [repository]. */
internal suspend fun FlowCollector<ViewState>.cancelPayment(viewModel: BridgerPayViewModel, repository: TransactionStore) {
    emit(ViewStateLoading.INSTANCE)
    // Suspends until the repository holds a non-null transaction, then cancels it by its
    // invoiceId.
    emit(viewState { PaymentApiLambda().cancelTransaction(viewModel.termsUseCase, repository.transaction.filterNotNull().first().invoiceId) })
}

/**
 * Suspends until the transaction flow holds a non-null value, then returns that first value.
 */
private suspend fun transaction() = requireWidget().repoProvider().e.transaction.filterNotNull().first()

private suspend fun viewState(block: suspend () -> Any?): ViewState = try {
    ValueSuccess(withContext(Dispatchers.IO) { block() })
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ThrowableError(e)
}
