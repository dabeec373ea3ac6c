/*
 * Starts one long-running collection per case index, each wiring a view-model source to a
 * ProcessingFlowCollector whose kind matches the index. Case 5 and the default case form a chain.
 * Kind 5 posts transaction statuses into stateLiveData, which the default case collects and maps
 * with kind 7.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import androidx.lifecycle.asFlow
import com.google.firebase.sessions.Y
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.repository.impl.MappingFlow2
import com.valnetia.mobilewidget.ui.payments.ddc.PaymentFlowCollector
import com.valnetia.mobilewidget.ui.wallet.WalletFlowCollector
import kotlinx.coroutines.flow.q0
import kotlinx.coroutines.flow.u

internal class ProcessingCollectLambda(private val viewModel: ProcessingViewModel2, private val caseIndex: Int) {
    suspend fun collect() {
        // Each branch suspends until its flow ends. Flows from LiveData.asFlow do not end on their
        // own, so collection runs until viewModelScope is cancelled.
        when (caseIndex) {
            0 -> {
                val uiState = viewModel.emailState
                uiState.asFlow().collect(ProcessingFlowCollector(viewModel, 0))
            }

            1 -> viewModel.binanceState.asFlow().collect(
                ProcessingFlowCollector(
                    viewModel,
                    1
                )
            )

            2 -> viewModel.successState.asFlow().collect(
                ProcessingFlowCollector(
                    viewModel,
                    2
                )
            )

            // Cases 3 and 4 wrap the collector, so its type argument is given as Any? explicitly.
            // The wrapper's own number is separate from the kind.
            3 -> viewModel.processingFlow.collect(
                WalletFlowCollector(
                    ProcessingFlowCollector<Any?>(
                        viewModel,
                        3
                    ),
                    6
                )
            )

            4 -> viewModel.errorState.asFlow().collect(
                PaymentFlowCollector(
                    ProcessingFlowCollector<Any?>(
                        viewModel,
                        4
                    ),
                    2
                )
            )

            5 -> u.J(viewModel.statusLiveData.asFlow(), Y(viewModel, null, 27))
                .collect(ProcessingFlowCollector(viewModel, 5))

            // Transactions from transactionRepo pass through MappingFlow, MappingFlow2 and
            // ProcessingFlowBlock before reaching kind 6, which expects Outcome values.
            6 -> {
                val sourceFlow = u.r(MappingFlow(viewModel.transactionRepo, 28))
                val mappedFlow = MappingFlow2(sourceFlow, 8)
                val uiStateFlow = q0(ProcessingFlowBlock(mappedFlow, null, viewModel))
                uiStateFlow.collect(ProcessingFlowCollector(viewModel, 6))
            }

            else -> {
                // Any index outside 0 to 6 collects stateLiveData with kind 7, which takes the
                // status branch.
                val uiState = viewModel.stateLiveData
                uiState.asFlow()
                    .collect(ProcessingFlowCollector(viewModel, 7))
            }
        }
    }
}
