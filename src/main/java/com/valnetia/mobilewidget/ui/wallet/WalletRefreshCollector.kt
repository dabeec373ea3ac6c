package com.valnetia.mobilewidget.ui.wallet

import androidx.lifecycle.asFlow

class WalletRefreshCollector(
    private val viewModel: WalletViewModel
) {

    suspend fun refreshTrigger() {
        viewModel.refreshTrigger.emit(Unit)
    }

    suspend fun loadingState() {
        // Never returns on its own; it collects the submit states until the calling coroutine is
        // cancelled.
        viewModel.searchResults.asFlow().collect { viewModel.onSubmitState(it) }
    }
}
