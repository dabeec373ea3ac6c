package com.valnetia.mobilewidget.ui.wallet

import com.valnetia.mobilewidget.ui.payments.ddc.DdcForwardingCollector
import kotlinx.coroutines.CoroutineScope

/**
 * variant selects the one flow this instance collects: 0 balance, 1 events, 2 quotes, 3 refresh,
 * anything else address input.
 */
internal class WalletStateCollector(private val fragment: WalletFragment, private val variant: Int) {
    // Launched as a block in the fragment's scope; the scope itself is not needed here.
    suspend fun collect(scope: CoroutineScope) {
        val viewModel = fragment.viewModelHolder
        // Each collect call suspends while its flow keeps emitting, so every variant needs its own
        // coroutine.
        when (variant) {
            0 -> {
                viewModel.balanceState.collect(
                    androidx.camera.camera2.pipe.compat.G(
                        23,
                        WalletForwardingCollector(DdcForwardingCollector(WalletEventCollector(fragment, 0), 7), 6),
                        fragment
                    )
                )
            }

            1 -> {
                kotlinx.coroutines.flow.u.E(viewModel.eventChannel)
                    .collect(WalletEventCollector(fragment, 1))
            }

            2 -> {
                viewModel.quoteRefresher
                    .collect(WalletEventCollector(fragment, 2))
            }

            3 -> {
                viewModel.refreshState
                    .collect(WalletEventCollector(fragment, 3))
            }

            else -> {
                // Variant 4 and any other unlisted value land here.
                kotlinx.coroutines.flow.u.r(androidx.lifecycle.v0.a(viewModel.addressInput))
                    .collect(WalletEventCollector(fragment, 4))
            }
        }
    }
}
