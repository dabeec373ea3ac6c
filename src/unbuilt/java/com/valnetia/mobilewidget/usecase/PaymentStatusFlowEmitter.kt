/*
 * Holds the arguments for one transaction lookup and emits the result into a collector. The
 * collector must be assigned before emitStatus is called, because it is lateinit and reading it
 * unset throws.
 */
package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.model.response.Token
import com.valnetia.mobilewidget.model.response.Transaction
import kotlinx.coroutines.flow.FlowCollector

@Suppress("ClassThanFunction")
class PaymentStatusFlowEmitter(
    private val owner: WalletUseCase,
    private val response: Token,
    private val currency: String,
    private val isSell: Boolean,
) {
    var label: Int = 0
    lateinit var collector: FlowCollector<Transaction>

    suspend fun emitStatus() {
        val latest = owner.api.fetchTransaction(response.jwt, currency, isSell)
        collector.emit(latest)
    }
}
