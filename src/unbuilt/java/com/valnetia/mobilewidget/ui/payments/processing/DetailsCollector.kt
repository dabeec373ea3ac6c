/*
 * Picks one of two flows from the fragment's view model by kind and hands every emitted value to a
 * ViewStateCollector. The details view then follows either the explorer link or the transaction
 * status.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.databinding.PaymentDetailsBinding
import com.valnetia.mobilewidget.repository.impl.MappingFlow

class DetailsCollector(
    private val fragment: PaymentProcessingFragment,
    private val binding: PaymentDetailsBinding,
    private val kind: Int
) {
    /**
     * Suspends for as long as the chosen flow is being collected. Kind 0 selects the link path,
     * and any other value, not only 1, selects the status path.
     */
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val sellFlow = kotlinx.coroutines.flow.u.r(MappingFlow(viewModel.sellFlowState, 11))
                val collector = ViewStateCollector(
                    fragment,
                    binding,
                    0
                )
                sellFlow.collect(collector)
            }
            else -> {
                val viewModel = fragment.viewModel
                val statusFlow = viewModel.statusFlow
                // Kind 1 is passed whatever non-zero kind arrived, so this collector takes its
                // status branch.
                val collector = ViewStateCollector(
                    fragment,
                    binding,
                    1
                )
                statusFlow.collect(collector)
            }
        }
    }
}
