/*
 * Starts one of two suspending collections for the card method screen. Kind 0 streams uiListLive
 * as a flow, and any other kind streams selectedFlow, each into a CardMethodUiCollector.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.databinding.CardMethodBinding

class CardMethodStartCollector(
    private val viewModel: BasePaymentMethodFragment,
    private val binding: CardMethodBinding,
    private val kind: Int,
) {
    /**
     * Suspends while the chosen flow is collected, and kind 0 maps to collector index 0, every
     * other kind to index 1.
     */
    suspend fun start() = when (kind) {
        0 -> viewModel
            .getViewModel()
            .uiListLive
            .asFlow()
            .collect(CardMethodUiCollector(binding, viewModel, 0))

        else -> viewModel
            .getViewModel()
            .selectedFlow
            .collect(CardMethodUiCollector(binding, viewModel, 1))
    }
}
