/*
 * Collects the view model's showZhEmail flow into a kind 0 StateCollector. That collector updates
 * the pay button binding for the given session state, and run suspends for as long as the
 * collection lasts.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.databinding.PayButtonBinding

internal class ProcessingStateJob(
    private val fragment: PaymentProcessingFragment,
    private val binding: PayButtonBinding,
    private val state: SessionState
) {
    suspend fun run() {
        val viewModel = fragment.viewModel.value
        viewModel.showZhEmail.collect(StateCollector(binding, state, 0, fragment))
    }
}
