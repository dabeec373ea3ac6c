package com.valnetia.mobilewidget.ui.payments.card_method

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

// Branches of CardMethodStateCollector.kt (src/main/java) left out: they collect view-model flows that are not in
// the build (alternative payment, submit).

        // drop(1) skips the first isSelected value, so index 4 only gets later ones.
        4 -> viewModel.viewModel.selectedState.map { state ->
                state.isSelected
        }.drop(1).collect(StateCollector(viewModel,  4))

        else -> viewModel.viewModel.submitEvents.collect(
            StateCollector(viewModel , 6)
        )
