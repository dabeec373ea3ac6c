/*
 * Adapts upstream values for a downstream collector by mapping or dropping each one, with mode
 * choosing the cast and the rule. Modes 0 to 3 derive a value from transaction or payment data.
 * Mode 5 maps preferences to their key set. The remaining modes forward a value only when it
 * passes a check. Each emission runs in the caller's coroutine.
 */
package com.valnetia.mobilewidget.ui.wallet

import androidx.datastore.preferences.core.Preferences
import com.valnetia.mobilewidget.model.response.PaymentMethodsData
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import kotlinx.coroutines.flow.FlowCollector
import zendesk.conversationkit.android.ConnectionStatus
import zendesk.messaging.android.internal.conversationscreen.C0

/**
 * Collector that maps or filters each value before passing it on to [downstream];
 * [mode] selects the transformation.
 */
class WalletFlowCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val value = value as Transaction?
                downstream.emit(value?.flowDetails?.let { it.isActionRequired() && it.enabled == true } ?: false)
            }
            1 -> downstream.emit((value as PaymentMethodsData).data)
            2 -> {
                val value = value as Transaction?
                downstream.emit(value?.transactionStatus ?: TransactionStatus2.ONGOING)
            }
            3 -> {
                val value = value as Transaction
                // Emits null when items is null or empty.
                downstream.emit(value.verification.details.items?.firstOrNull()?.id)
            }
            4 -> {
                val value = value as Boolean
                // Only false passes; true is dropped.
                if (!value) downstream.emit(value)
            }
            5 -> {
                val value = value as Preferences
                downstream.emit(value.asMap().keys)
            }
            6 -> {
                if (value != null) downstream.emit(value)
            }
            7 -> {
                val value = value as ConnectionStatus
                // Every status other than CONNECTED_REALTIME is dropped.
                if (value === ConnectionStatus.CONNECTED_REALTIME) {
                    downstream.emit(value)
                }
            }
            8 -> {
                val value = value as List<*>
                if (value.isNotEmpty()) downstream.emit(value)
            }
            9 -> {
                val value = value as C0
                // Emits only when both f and a are non-null.
                value.f?.a?.let { id ->
                    downstream.emit(id)
                }
            }
            else -> {
                val value = value as String
                if (value.isNotEmpty()) downstream.emit(value)
            }
        }
    }
}
