/*
 * Collects one view-model stream, chosen by k, and writes each value into the add-card form until
 * the calling coroutine is cancelled. For k 0 it forwards form validity, and for k 1 it merges the
 * two card-icon LiveData into one boolean. For k 2 it sets the footer's visibility directly, and
 * any other k turns the repository user into a country check.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.databinding.AddCardFormBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class AddCardFlowCollectorJob(
    private val binding: AddCardFormBinding,
    private val activity: AddCardActivity,
    private val k: Int,
) {
    /**
     * collect suspends for as long as the source keeps emitting, and a LiveData asFlow never
     * completes, so for k 1 and 2 this call returns only on cancellation.
     */
    public suspend operator fun invoke(owner: CoroutineScope) {
        when (k) {
            0 -> {
                val collector = AddCardUiCollector(binding, activity, 0)
                activity.viewModel.formValidFlow.collect { collector.emit(it) }
            }
            1 -> {
                val brandFlow = activity.viewModel.showVisaIcon.asFlow()
                val formatFlow = activity.viewModel.showMastercardIcon.asFlow()
                // combine waits until both flows have emitted before producing anything, and
                // distinctUntilChanged drops repeats: with mastercard true, visa changing from
                // false to true still yields true, so nothing new is emitted.
                val merged = combine(brandFlow, formatFlow) { visa, mastercard -> visa || mastercard }.distinctUntilChanged()
                merged.collect(AddCardUiCollector(binding, activity, 1))
            }
            2 -> {
                val codeFlow = activity.viewModel.countryCodeLiveData.asFlow()
                // The Zero Hash flag goes straight to the footer, with no AddCardUiCollector.
                codeFlow.collect { binding.footer.root.isVisible = it }
            }
            else -> {
                val state = activity.viewModel.repository
                val source = state.userFlow
                // Collector mode 2 is used here even though this branch serves every k outside 0
                // to 2.
                val collector = AddCardUiCollector(binding, activity, 2)
                // The consent warning is for users in the United Kingdom.
                source.collect { collector.emit(it?.country == "GB") }
            }
        }
    }
}
