package com.valnetia.mobilewidget.ui.wallet

import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.ui.payments.ddc.PaymentFlowCollector

class WalletRefreshCollector(
    private val viewModel: WalletViewModel
) {

    suspend fun refreshTrigger() {
        viewModel.refreshEvents.emit(Unit)
    }

    suspend fun loadingState() {
        // Never returns on its own; it collects loading values until the calling coroutine is
        // cancelled.
        viewModel.loadingState.asFlow().collect(PaymentFlowCollector(viewModel, 8))
    }
}
