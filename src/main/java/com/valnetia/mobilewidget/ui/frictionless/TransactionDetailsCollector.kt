/*
 * Runs one of the fragment's two state collections: index 0 collects refreshFlow, and any other
 * index collects submitFlow. Each uses a FrictionlessStateCollector tagged 0 or 1.
 */
package com.valnetia.mobilewidget.ui.frictionless

import kotlinx.coroutines.CoroutineScope

class TransactionDetailsCollector(private val switchIndex: Int, private val fragment: TransactionDetailsFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (switchIndex) {
            0 -> fragment.viewModelProvider.refreshFlow.collect(FrictionlessStateCollector(fragment, 0))
            else -> fragment.viewModelProvider.submitFlow.collect(FrictionlessStateCollector(fragment, 1))
        }
    }
}
