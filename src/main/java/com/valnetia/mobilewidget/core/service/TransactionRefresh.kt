/*
 * Polls a transaction until it reaches a final status: scheduleRefresh waits one interval and then
 * asks for a refresh, and loadInvoice fetches the transaction and stores it.
 */
package com.valnetia.mobilewidget.core.service

import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// The two steps of the transaction poller (WidgetStateHolder), which its Java constructor hands to transformLatest.

private val finalStatuses = setOf(
    TransactionStatus2.SUCCESS, TransactionStatus2.REJECTED, TransactionStatus2.CANCELLED, TransactionStatus2.PAYMENT_ERROR,
)

/** While the stored transaction is still moving, asks for its refresh one poll interval later. */
fun scheduleRefresh(holder: WidgetStateHolder): suspend FlowCollector<ServiceEvent>.(Transaction?) -> Unit = { transaction ->
    if (transaction != null && transaction.transactionStatus !in finalStatuses) {
        // Reached only for a non-null transaction whose status is not final; otherwise nothing is
        // emitted and no refresh is scheduled.
        emit(Started.instance)
        // transformLatest cancels this wait when a newer transaction arrives, so only the latest
        // one is refreshed.
        delay(holder.duration.toMillis())
        emit(RefreshInvoice(transaction.invoiceId))
    }
}

/** Loads the transaction of an invoice into the store, as an [Outcome]. */
fun loadInvoice(holder: WidgetStateHolder): suspend FlowCollector<Outcome>.(String) -> Unit = { invoiceId ->
    emit(holder.usecase.execute {
        val token = holder.cameraController.getValidToken()
        // A missing request gives false.
        val isSell = holder.usecase.identity.request.value?.isSellCrypto() == true
        // The block's value is Unit, so success is a ValueResult of Unit; a failure in the token
        // or the fetch becomes an ErrorResult.
        holder.usecase.firestore.transaction.value = holder.usecase.apiClient.getTransaction(token.jwt, invoiceId, isSell)
    })
}
