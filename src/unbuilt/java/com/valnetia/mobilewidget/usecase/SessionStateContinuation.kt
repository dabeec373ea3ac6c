/*
 * Fetches a quote between two currencies, using the sell-crypto flag from the first session config
 * the flow emits. It publishes the quote to the transaction repository and also returns it.
 */
package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.repository.impl.SessionConfigFlow
import kotlinx.coroutines.flow.first

class SessionStateContinuation(private val useCase: WalletBalanceUseCase, private val from: String, private val to: String) {
    suspend operator fun invoke(): Transaction {
        val token = useCase.api
        val requestId = SessionConfigFlow(useCase.sessionRepository.b, 1).first()
        val isSellCrypto = requestId.isSellCrypto()
        val transaction = token.getQuote(from, to, isSellCrypto)
        // Setting the state value before returning means observers of the repository see the new
        // quote even if the caller ignores the result.
        useCase.transactionRepository.transaction.value = transaction
        return transaction
    }
}
