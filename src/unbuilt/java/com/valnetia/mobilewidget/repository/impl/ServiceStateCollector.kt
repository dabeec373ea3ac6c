package com.valnetia.mobilewidget.repository.impl

import androidx.camera.camera2.adapter.Z
import com.valnetia.mobilewidget.core.service.MappedFlow
import com.valnetia.mobilewidget.delegates.ActionFlow
import com.valnetia.mobilewidget.model.response.FlowType
import com.valnetia.mobilewidget.model.response.Request2
import io.flutter.plugins.sharedpreferences.q
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits the repository flows that belong to the flow type of a request. */
internal class ServiceStateCollector(private val repository: PaymentFormRepositoryImpl) {
    /** Emits the repository state matching the request's flow type. */
    suspend fun collectEnd(collector: FlowCollector<Any?>, request: Request2) {
        // This when has no else branch, so any new flow type must add a branch here before it
        // compiles.
        val source = when (request.flowType) {
            FlowType.FIAT_CRYPTO -> MappedFlow(repository.fiatCryptoState, repository, 5)
            FlowType.CRYPTO_FIAT -> MappedFlow(repository.cryptoFiatState, repository, 4)
        }
        collector.emitAll(source)
    }

    /**
     * Emits the primary state combined with the paired source; for the first flow type the
     * result is combined with the secondary state as well.
     */
    suspend fun collectSelected(collector: FlowCollector<Any?>, request: Request2) {
        val source = when (request.flowType) {
            FlowType.FIAT_CRYPTO -> {
                // FIAT_CRYPTO first combines the primary state with the paired source, then
                // combines that result with the secondary state.
                val selected = ActionFlow(
                    q(ChainedFlow(WrappedFlow(repository.primaryState, 11), 0), repository.pairedSource, Z(3, null, 4)),
                    2,
                )
                ActionFlow(q(selected, WrappedFlow(repository.secondaryState, 11), Z(3, null, 3)), 3)
            }
            // CRYPTO_FIAT stops after the first combination and never reads the secondary state.
            FlowType.CRYPTO_FIAT -> ActionFlow(
                q(ChainedFlow(WrappedFlow(repository.primaryState, 11), 0), repository.pairedSource, Z(3, null, 4)),
                4,
            )
        }
        // This suspends for as long as the chosen source keeps emitting.
        collector.emitAll(source)
    }
}
