/*
 * Runs one suspending job for the add-card activity. Id 0 loads billing-address data once. Ids 1,
 * 2 and any other id collect the event channel, the bank name LiveData or the event flow into
 * AddCardEffectCollector ids 0, 1 and 2. Collecting branches suspend until their flow ends or the
 * caller is cancelled.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import kotlinx.coroutines.flow.receiveAsFlow

// The id picks which of the activity's background jobs this runs
internal class AddCardObserver(private val activity: AddCardActivity, id: Int) {
    private val id = id

    suspend fun run() {
        when(id) {
            0 -> {
                // When no widget is set, nothing loads and run returns at once.
                ValnetiaWidgetManager.widget?.billingAddressManager()?.loadData(activity)
            }
            1 -> {
                val ecollector = AddCardEffectCollector(activity, 0)

                activity.viewModel.eventChannel.receiveAsFlow().collect(ecollector)
            }
            2 -> {
                val ecollector = AddCardEffectCollector(activity, 1)

                activity.viewModel.bankName.asFlow().collect(ecollector)
            }
            else -> {
                val ecollector = AddCardEffectCollector(activity, 2)

                activity.viewModel.eventFlow.collect(ecollector)
            }
        }
    }
}
