package com.valnetia.mobilewidget.ui.payments.card_method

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
     * (Branches 4 and 6 stand in the file of the same path under src/unbuilt.)
     */
    suspend fun collectState() = when (branch) {
        // receiveAsFlow consumes channel elements, so a value taken here is not seen by another
        // collector of the channel.
        0 -> viewModel.getViewModel().sendChannel.receiveAsFlow().collect(
            StateCollector(viewModel,0)
        )

        1 -> viewModel.getViewModel().resultChannel.receiveAsFlow().collect(
            StateCollector(viewModel, 1)
        )

        2 -> viewModel.getViewModel().getEventChannel().receiveAsFlow().collect(
            StateCollector(viewModel,  2)
        )

        3 -> viewModel.getViewModel().balanceLabel.collect(
            StateCollector(viewModel, 3)
        )

        5 -> viewModel.getViewModel().requestState.collect(
            StateCollector(viewModel,  5)
        )

        else -> Unit
    }
}
