/*
 * countdown maps each transaction/quote triple to ServiceState ticks and refreshQuote maps a
 * refresh request to an Outcome; under transformLatest a new triple cancels a running countdown
 * and starts over.
 */
package com.valnetia.mobilewidget.core.service

import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.usecase.RefreshQuoteSuspendLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.Duration

// The two steps of the quote poller (WidgetViewModel), which its Java constructor hands to transformLatest.

/** Counts the shown quote down over one poll interval, then asks for its refresh. */
fun countdown(
    viewModel: WidgetViewModel,
    pollInterval: Duration,
): suspend FlowCollector<ServiceState>.(Triple<Transaction?, Quote?, Quote?>) -> Unit = { (transaction, pending, active) ->
    val quote = ResponseSelector(3, active, pending).select()
    when {
        // No quote was selected, so the state is idle and no countdown runs.
        quote == null -> emit(Idle.instance)
        transaction != null -> emit(Fixed)
        else -> {
            // Example: a 90 s interval with a 30 s timeout emits 1:30, 1:00 and 0:30, each held
            // for 30 s, then Finished; a zero interval emits only Finished.
            var left = pollInterval.seconds
            while (left > 0) {
                emit(Ongoing("%d:%02d".format(left / 60, left % 60), left, true))
                delay(viewModel.timeout.toMillis())
                left -= viewModel.timeout.seconds
            }
            emit(Finished(false, true))
        }
    }
}

/** Refreshes the stored quote when the countdown asks for it, as an [Outcome]. */
internal fun refreshQuote(viewModel: WidgetViewModel): suspend FlowCollector<Outcome>.(Boolean) -> Unit = { autoUpdate ->
    if (autoUpdate) {
        val useCase = viewModel.paymentUseCase
        // The flag tells RefreshQuoteSuspendLambda whether a pending quote is stored; failures
        // arrive as an ErrorResult instead of ending the flow.
        emit(useCase.execute { RefreshQuoteSuspendLambda(useCase, useCase.responseHolder.pendingQuote.value != null)() })
    }
}
