/*
 * Submits a payment by reading the current Request2 from the state holder and resolving a currency
 * when the request has none. It then fetches the transaction through a flow and stores it in the
 * owner's repository. isSell is set from the request status before any flow runs.
 */
package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.api.interceptor.SuspendBlock
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.repository.impl.StateMappingFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.u

@Suppress("ClassThanFunction")
class SubmitPaymentCoroutine(private val owner: WalletUseCase, private val paymentId: String) {
    var isSell: Boolean = false
    var label: Int = 0

    suspend operator fun invoke(): Transaction {
        val request = StateMappingFlow(owner.stateHolder.b, 1).first() as Request2
        val token = owner.dataStore.d()
        isSell = request.status == OperationType.SELL_CRYPTO

        // Without a currency on the request it is resolved first; failures are mapped before rethrowing
        val currency: String = request.currency ?: try {
            u.F(
                flow(ResolveCurrencyBlock(owner, token, request, paymentId, null)),
                owner.flowContext,
                CurrencyErrorHandler(owner, null),
            ).first() as String
        } catch (e: Throwable) {
            // recoverCurrency returns the exception to throw, which replaces the original.
            throw owner.recoverCurrency(e)
        }

        // Copied into a local so the flow block captures a fixed value.
        val sell = isSell
        val transaction = u.F(
            flow<Transaction> {
                val emitter = PaymentStatusFlowEmitter(owner, token, currency, sell)
                emitter.collector = this
                emitter.emitStatus()
            },
            owner.flowContext,
            SuspendBlock(owner, null, 24),
        ).first() as Transaction

        // Reached only after first() yields a transaction, so a failed lookup leaves the previous
        // value in place.
        owner.repository.transaction.value = transaction
        return transaction
    }
}
