package com.valnetia.mobilewidget.ui.wallet

import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.model.local.AddressValidation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * variant selects the one flow this instance collects: 0 currency, 1 events, 2 the transaction
 * status, 3 refresh, anything else address input.
 */
internal class WalletStateCollector(private val fragment: WalletFragment, private val variant: Int) {
    // Launched as a block in the fragment's scope; the scope itself is not needed here.
    suspend fun collect(scope: CoroutineScope) {
        val viewModel = fragment.viewModelHolder
        // Each collect call suspends while its flow keeps emitting, so every variant needs its own
        // coroutine.
        when (variant) {
            0 -> {
                // Only a known currency (not null) reaches the address field.
                viewModel.balanceState.filterIsInstance<AddressValidation>()
                    .collect(WalletEventCollector(fragment, 0))
            }

            1 -> {
                viewModel.eventChannel.receiveAsFlow()
                    .collect(WalletEventCollector(fragment, 1))
            }

            2 -> {
                viewModel.walletState
                    .collect(WalletEventCollector(fragment, 2))
            }

            3 -> {
                viewModel.refreshState
                    .collect(WalletEventCollector(fragment, 3))
            }

            else -> {
                // Variant 4 and any other unlisted value land here.
                viewModel.addressInput.asFlow().distinctUntilChanged()
                    .collect(WalletEventCollector(fragment, 4))
            }
        }
    }
}
