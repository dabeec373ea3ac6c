/*
 * Runs one view-model step chosen by stepIndex. Steps 0 to 2 push a single Unit signal into the
 * request channel, refresh trigger or submit channel. The remaining steps collect LiveData or
 * flows, with steps 3, 4 and the default each using CardMethodCollector with a different second
 * argument.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class StateCollectorCoroutine(
    private val viewModel: CardMethodBaseViewModel,
    private val stepIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (stepIndex) {
            0 -> {
                viewModel.requestChannel.send(Unit)  // kotlin.Unit
            }
            1 -> {
                viewModel.refreshTrigger.emit(Unit)
            }
            2 -> {
                viewModel.submitChannel.send(Unit)
            }
            3 -> {
                // A LiveData converted with asFlow never completes, so this collection lasts until
                // the coroutine is cancelled.
                viewModel.secondsLive.asFlow().collect(CardMethodCollector(viewModel, 0))
            }
            4 -> {
                viewModel.timerLive.asFlow().collect(CardMethodCollector(viewModel, 1))
            }
            5 -> {
                // Title values are received and discarded.
                viewModel.titleLive.asFlow().collect { title -> }
            }
            6 -> {
                // BooleanFlowCollector is the combine transform: the latest loading value arrives
                // as hasNext and the latest list value as enabled.
                combine(
                    viewModel.loadingLiveData.asFlow(),
                    viewModel.listLive.asFlow(),
                    BooleanFlowCollector(viewModel)
                ).collect { loading -> }
            }
            else -> {
                // Any stepIndex above 6 or below 0 ends up here.
                viewModel.combinedMethods.collect(CardMethodCollector(viewModel, 2))
            }
        }
    }
}
