/*
 * Runs one of two collections, chosen by mode. Mode 0 turns the view model's transactionsFlow into
 * a flow with asFlow, and any other mode reads refreshChannel through receiveAsFlow. Each hands
 * its values to TransactionHistoryFlowCollector with the matching mode number.
 */
package com.valnetia.mobilewidget.ui.menu.transactions

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow

class TransactionHistoryCollector(private val owner: TransactionHistoryActivity, private val mode: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> (owner.transactionHistoryViewModel.value as TransactionHistoryViewModel).transactionsFlow
                .asFlow()
                .collect(TransactionHistoryFlowCollector(owner, 0))
            else -> (owner.transactionHistoryViewModel.value as TransactionHistoryViewModel).refreshChannel.receiveAsFlow()
                .collect(TransactionHistoryFlowCollector(owner, 1))
        }
    }
}
