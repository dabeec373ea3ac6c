/*
 * Runs a caller-given transaction update with the current token and invoice, and stores the
 * transaction the update returns.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.UseCase
import com.valnetia.mobilewidget.model.response.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Updates the stored transaction (PaymentApiLambda.updateWithId, updateWithValues): the update is called with the
 * user's token and the transaction's invoice, and the transaction that the server answers is stored.
 */
internal class StateUseCase : UseCase() {
    val tokenStore = requireWidget().repoProvider().k
    val transactionStore = requireWidget().repoProvider().e

    suspend fun applyUpdate(update: (Any?, Any?) -> Any?) {
        val token = tokenStore.getValidToken().jwt
        // Suspends until the store holds a transaction; that transaction's invoiceId is what the
        // update receives.
        val invoice = transactionStore.transaction.filterNotNull().first().invoiceId
        // The update runs on the IO dispatcher. If it throws, or returns anything other than a
        // Transaction, applyUpdate ends with that exception or a failed cast, and the stored
        // transaction keeps its old value.
        transactionStore.transaction.value = withContext(Dispatchers.IO) { update(token, invoice) } as Transaction
    }
}
