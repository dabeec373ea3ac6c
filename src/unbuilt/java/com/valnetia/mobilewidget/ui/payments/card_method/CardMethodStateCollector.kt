package com.valnetia.mobilewidget.ui.payments.card_method

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

// Branches of CardMethodStateCollector.kt (src/main/java) left out: they collect view-model flows that are not in
// the build (transaction status, alternative payment, submit).

        3 -> viewModel.viewModel.balanceLabel.collect(
            StateCollector(viewModel, 3)
        )

        // drop(1) skips the first isSelected value, so index 4 only gets later ones.
        4 -> viewModel.viewModel.selectedState.map { state ->
                state.isSelected
        }.drop(1).collect(StateCollector(viewModel,  4))

        else -> viewModel.viewModel.submitEvents.collect(
            StateCollector(viewModel , 6)
        )
