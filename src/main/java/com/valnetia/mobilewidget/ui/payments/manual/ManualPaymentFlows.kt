/*
 * Emits the states of the cancel pipeline: first loading, then the cancel call's result or its
 * error.
 */
package com.valnetia.mobilewidget.ui.payments.manual

import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// The body of the view models' cancel pipeline (their merged lambda classes are not in the tree).

/** Cancel: cancels the followed transaction. */
internal suspend fun FlowCollector<ViewState>.cancelPayment(viewModel: BaseManualPaymentViewModel) = emitRun {
    // Waits for the first cached transaction value and cancels by its invoice id. If the flow ends
    // empty, first throws, and emitRun turns that into the error state.
    PaymentApiLambda().cancelTransaction(viewModel.useCase, viewModel.cachedFlow.first().invoiceId)
}

private suspend fun FlowCollector<ViewState>.emitRun(block: suspend () -> Any?) {
    emit(ViewStateLoading.INSTANCE)
    emit(
        try {
            // The block runs on the IO dispatcher, and the result is emitted back in the
            // collector's own context.
            ValueSuccess(withContext(Dispatchers.IO) { block() })
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still stops the pipeline instead of showing
            // up as an error state.
            throw e
        } catch (e: Throwable) {
            ThrowableError(e)
        }
    )
}
