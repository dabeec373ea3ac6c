package com.valnetia.mobilewidget.ui.payments.card_method

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Suspending collectors for the flows of the [BasePaymentMethodFragment]'s view model;
 * each branch feeds its values into a [StateCollector] with the same index.
 */
class CardMethodStateCollector(
    private val branch: Int,
    private val viewModel: BasePaymentMethodFragment,

    )
{
    /**
     * Suspends while the chosen flow is collected; any branch other than 0 to 5 feeds index 6.
     */
    suspend fun collectState() = when (branch) {
        // receiveAsFlow consumes channel elements, so a value taken here is not seen by another
        // collector of the channel.
        0 -> viewModel.viewModel.sendChannel.receiveAsFlow().collect(
            StateCollector(viewModel,0)
        )

        1 -> viewModel.viewModel.resultChannel.receiveAsFlow().collect(
            StateCollector(viewModel, 1)
        )

        2 -> viewModel.viewModel.eventChannel.receiveAsFlow().collect(
            StateCollector(viewModel,  2)
        )

        3 -> viewModel.viewModel.balanceLabel.collect(
            StateCollector(viewModel, 3)
        )

        // drop(1) skips the first isSelected value, so index 4 only gets later ones.
        4 -> viewModel.viewModel.selectedState.map { state ->
                state.isSelected
        }.drop(1).collect(StateCollector(viewModel,  4))

        5 -> viewModel.viewModel.requestState.collect(
            StateCollector(viewModel,  5)
        )

        else -> viewModel.viewModel.submitEvents.collect(
            StateCollector(viewModel , 6)
        )
    }
}
