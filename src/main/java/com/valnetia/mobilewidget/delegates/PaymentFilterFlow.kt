/*
 * Collects transactions, maps each one to a nullable string and forwards it downstream, with kind
 * choosing the field. Kind 0 forwards the payout account, 1 forwards a currency, and any other
 * kind forwards the payout type. Each emit suspends on the first value of source.events or
 * source.repository and casts it.
 */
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
    override suspend fun emit(value: Transaction?) {
        when (kind) {
            0 -> downstream.emit(
                when {
                    // The account is forwarded only when the first event string is non-null and
                    // does not contain "credit-card"; a null string yields null.
                    value?.payout?.account == null -> null
                    (source.events.first() as String?)?.contains("credit-card") != false -> null
                    else -> value.payout.account
                },
            )
            1 -> downstream.emit(
                when {
                    // For BUY_CRYPTO the payment currency is used; any other operation type,
                    // including null, uses the payout currency.
                    value == null -> null
                    (source.repository.first() as OperationType?) == OperationType.BUY_CRYPTO -> value.payment.amount.currency
                    else -> value.payout.amount.currency
                },
            )
            else -> downstream.emit(
                if (value?.payout?.type == null) {
                    null
                } else if ((source.repository.first() as OperationType?) == OperationType.SELL_CRYPTO) {
                    value.payout.type
                } else {
                    null
                },
            )
        }
    }
}
