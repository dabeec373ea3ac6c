package com.valnetia.mobilewidget.delegates

import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.Transaction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// kind selects which transaction value is forwarded downstream
class PaymentFilterFlow(
    private val downstream: FlowCollector<String?>,
    private val source: WidgetStateHolder,
    private val kind: Int,
) : FlowCollector<Transaction?> {
    /**
     * Each emission reads the current first value of events or repository, so the output depends
     * on that state at emission time.
     */
    override suspend fun emit(value: Transaction?) {
        when (kind) {
            0 -> downstream.emit(
                when {
                    value?.payout?.address == null -> null
                    // A null events value also fails this check, so an address is forwarded only
                    // when events is present without credit-card.
                    source.events.first()?.contains("credit-card") != false -> null
                    else -> value.payout.address
                },
            )
            1 -> downstream.emit(
                when {
                    value == null -> null
                    source.repository.first() == OperationType.BUY_CRYPTO -> value.payment.detail.currency
                    else -> value.payout.detail.currency
                },
            )
            else -> downstream.emit(
                if (value?.payout?.detail?.rate == null) {
                    null
                } else if (source.repository.first() == OperationType.SELL_CRYPTO) {
                    value.payout.detail.rate
                } else {
                    null
                },
            )
        }
    }
}
