/*
 * Suspending block that uses caseIndex to pick one of the activity view model's LiveData, collects
 * it as a flow and sends each value to a PickerCollector tagged with the same index.
 */
package com.valnetia.mobilewidget.ui.quote.picker

import androidx.lifecycle.asFlow

class PickerCollectorCoroutine(
    private val activity: CryptoCurrencyPickerActivity,
    private val caseIndex: Int
) : suspend (kotlinx.coroutines.E) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.E) {
        // Index 0 collects currencies, and every other index collects searchLiveData; collect
        // suspends for as long as that collection runs.
        when (caseIndex) {
            0 -> activity.viewModel.currencies.asFlow().collect(PickerCollector(activity, 0))
            else -> activity.viewModel.searchLiveData.asFlow()
                .collect(PickerCollector(activity, 1))
        }
    }
}
