/*
 * Starts one of three collections on the fragment's view model, chosen by kind, and passes each
 * emitted value to a PaymentEventCollector of the same kind. Kinds 0 and 2 cast the view model to
 * BaseManualPaymentViewModel and kind 1 to ManualPaymentViewModel, so a view model of another type
 * throws ClassCastException.
 */
package com.valnetia.mobilewidget.ui.payments.manual

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

class ManualScreenObserver(val kind: Int, val fragment: ManualPaymentFragment) {

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val baseManualPaymentViewModel =
                    fragment.viewModel.value as BaseManualPaymentViewModel

                baseManualPaymentViewModel.sharedFlow.collect(PaymentEventCollector(fragment, 0))
            }

            1 -> {
                val manualPaymentViewModel = fragment.viewModel.value as ManualPaymentViewModel

                manualPaymentViewModel.sharedFlow2.collect(PaymentEventCollector(fragment, 1))
            }

            else -> {
                // Only the first true value gets through, so the collector runs once and the
                // collection then ends.
                val mapped = (fragment.viewModel.value as BaseManualPaymentViewModel).stateFlow
                    .filter { it }.take(1)

                mapped.collect(PaymentEventCollector(fragment, 2))
            }
        }
    }
}
