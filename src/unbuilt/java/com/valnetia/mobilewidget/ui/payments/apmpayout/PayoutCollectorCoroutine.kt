/*
 * Collects one flow of the fragment's view model, chosen by caseIndex, into a PayoutEventCollector
 * tagged with that index.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

import com.valnetia.mobilewidget.ui.wallet.WalletFlowCollector

class PayoutCollectorCoroutine(
    private val fragment: ApmPayoutDetailsFragment,
    private val caseIndex: Int,
) {
    suspend fun run() {
        val viewModel = fragment.viewModel.value
        // Indexes other than 0, 1 or 2 collect optionEvents, wrapped in a WalletFlowCollector,
        // with tag 3.
        when (caseIndex) {
            0 -> viewModel.resultState.collect(PayoutEventCollector(fragment, 0))
            1 -> viewModel.selectedOptionState.collect(PayoutEventCollector(fragment, 1))
            2 -> viewModel.optionsFlow.collect(PayoutEventCollector(fragment, 2))
            else -> viewModel.optionEvents.collect(
                WalletFlowCollector(PayoutEventCollector(fragment, 3), 6)
            )
        }
    }
}
