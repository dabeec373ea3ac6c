/*
 * Waits for the first balanceState value and ends renderState early while a pending payment has
 * not been submitted. A null balance, payment or isPending counts as not pending, so rendering
 * goes on.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import kotlinx.coroutines.flow.first

// Lines of CardMethodUiCollector.renderState (src/main/java) left out: the pending-payment check reads the view
// model's balanceState and submitState, which are not in the build.

        // first() suspends until balanceState emits a value.
        val balance = viewModel.viewModel.balanceState.first()
        // While the balance shows a pending payment and submitState is false, the error label is
        // left as it is.
        val isCardPaymentPending = balance?.payment?.isPending == true && !viewModel.viewModel.submitState.value
        if (isCardPaymentPending) return

