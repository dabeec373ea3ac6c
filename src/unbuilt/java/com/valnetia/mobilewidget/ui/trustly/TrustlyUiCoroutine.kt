/*
 * Runs one suspend action on a SelectBankFragment, chosen by kind. Kind 0 sends Unit into
 * unitChannel, and kind 2 collects that channel through TrustlyEventCollector. Kind 1 loads
 * sessions, and any other kind collects sessionRepository.
 */
package com.valnetia.mobilewidget.ui.trustly

import kotlinx.coroutines.channels.receiveAsFlow
import com.valnetia.mobilewidget.ui.payments.ddc.PaymentFlowCollector

internal class TrustlyUiCoroutine(
    private val fragment: SelectBankFragment,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> fragment.unitChannel.send(Unit)
            1 -> fragment.loadBankSessions()
            // With receiveAsFlow each sent Unit reaches only one collector, and this collect stays
            // suspended until the channel is closed.
            2 -> fragment.unitChannel.receiveAsFlow().collect(TrustlyEventCollector(fragment, 0))
            else -> fragment.banksViewModel.value.sessionRepository.collect(PaymentFlowCollector(TrustlyEventCollector(fragment, 1), 6))
        }
    }
}
