/*
 * Feeds a service flow into WidgetViewModel, reading each value by the caseIndex fixed at
 * construction. With caseIndex 0 each value is a ServiceState, and it is mapped to a
 * QuoteTimerData emitted on screenState. With any other caseIndex each value is an Outcome whose
 * errors go to eventChannel or refreshTrigger. A value of the other type fails its cast with
 * ClassCastException.
 */
package com.valnetia.mobilewidget.core.service

import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.Outcome
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    private val viewModel: WidgetViewModel,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    suspend fun handleEvent(event: ServiceState) {
        when (event) {
            is Idle -> viewModel.screenState
                .emit(QuoteTimerData("", 0L, false, isIdle = true))

            is Finished -> {
                viewModel.screenState.emit(QuoteTimerData("0:00", 0L, event.autoUpdate))
                // A temporal finish requests a refresh; otherwise retryTrigger receives the
                // autoUpdate flag.
                if (event.temporal) {
                    viewModel.refreshTrigger.postValue(Unit)
                } else {
                    viewModel.retryTrigger.postValue(event.autoUpdate)
                }
            }

            is Ongoing -> viewModel.screenState
                .emit(QuoteTimerData(event.countdown, event.countdownSec, event.autoUpdate))

            is Fixed -> {
                // Keeps the current countdown text and flags, zeroing the seconds and setting
                // isFixed.
                val base = viewModel.screenState.value as QuoteTimerData
                viewModel.screenState.emit(
                    QuoteTimerData(base.countdown, 0L, base.autoUpdate, base.isIdle, true),
                )
            }
        }
    }

    override suspend fun emit(value: Any?) {
        if (caseIndex == 0) {
            handleEvent(value as ServiceState)
        } else {
            val result = value as Outcome
            // Successful outcomes produce nothing.
            if (result is ErrorResult) {
                if (result.throwable is ApiException.Server.NotFound) {
                    viewModel.eventChannel.send(result.throwable)
                } else {
                    viewModel.refreshTrigger.postValue(Unit)
                }
            }
        }
    }
}
