/*
 * Dispatches on caseId to run one of the QuoteViewModel's collection tasks. Most cases forward
 * values to a QuoteStateFlowCollector with its own index, and some wrap it in a
 * PaymentFlowCollector. Case 0 launches cases 1 and 2 in viewModelScope and returns at once, so
 * those tasks end when that scope is cancelled. Case 4 only calls handleQuoteResult.
 */
package com.valnetia.mobilewidget.ui.quote

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.ui.payments.ddc.PaymentFlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.l
import kotlinx.coroutines.flow.s
import kotlinx.coroutines.launch

/**
 * Collects one of the view model's flows; [caseId] selects which one.
 */
class QuoteStateCollector(
    private val caseId: Int,
    private val viewModel: QuoteViewModel,
) {

    suspend fun collect() {
        when (caseId) {
            0 -> {
                // Launching each case separately matters, because calling them in turn would leave
                // case 2 waiting for as long as the first collect keeps suspending.
                viewModel.viewModelScope.launch { QuoteStateCollector(1, viewModel).collect() }
                viewModel.viewModelScope.launch { QuoteStateCollector(2, viewModel).collect() }
            }
            1 -> {
                viewModel.stateHolder.state.collect(
                    PaymentFlowCollector(QuoteStateFlowCollector(viewModel, 0), 4)
                )
            }
            2 -> {
                viewModel.quoteData.asFlow().collect(QuoteStateFlowCollector(viewModel, 1))
            }
            3 -> {
                viewModel.quoteUpdates.s(1).collect(QuoteUpdatesCollector(viewModel))
            }
            4 -> {
                viewModel.handleQuoteResult()
            }
            5 -> {
                // combine emits a pair of the latest primaryData and secondaryData values only
                // after both have produced one. After that, it emits again whenever either value
                // changes.
                combine(
                    viewModel.primaryData.asFlow(),
                    viewModel.secondaryData.asFlow()
                ) { first, second -> first to second }.collect(QuoteStateFlowCollector(viewModel, 2))
            }
            6 -> {
                viewModel.sharedEvents.collect(QuoteStateFlowCollector(viewModel, 3))
            }
            7 -> {
                viewModel.mappedFlow.collect(QuoteStateFlowCollector(viewModel, 4))
            }
            8 -> {
                viewModel.actionFlow.collect(
                    PaymentFlowCollector(QuoteStateFlowCollector(viewModel, 5), 5)
                )
            }
            9 -> {
                viewModel.observedData.asFlow().l()
            }
            else -> {
                // Any caseId outside 0 to 9 collects the event holder's events.
                viewModel.eventHolder.events.collect(QuoteStateFlowCollector(viewModel, 6))
            }
        }
    }
}
