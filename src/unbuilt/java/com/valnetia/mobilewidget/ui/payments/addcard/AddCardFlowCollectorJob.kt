package com.valnetia.mobilewidget.ui.payments.addcard

import androidx.camera.camera2.pipe.compat.G
import androidx.camera.camera2.pipe.compat.c0
import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.databinding.AddCardFormBinding
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFlagCombiner
import io.flutter.plugins.sharedpreferences.q
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.u

public class AddCardFlowCollectorJob(
    private val binding: AddCardFormBinding,
    private val activity: AddCardActivity,
    private val k: Int,
) {
    /**
     * owner is unused; k alone chooses which view model flow gets collected.
     */
    public suspend operator fun invoke(owner: CoroutineScope) {
        when (k) {
            0 -> {
                val collector = AddCardUiCollector(binding, activity, 0)
                activity.viewModel.formValidFlow.collect(c0(collector, 21))
            }
            1 -> {
                // Brand and format LiveData become flows here so they can be combined before
                // collecting.
                val brandFlow = activity.viewModel.cardBrandLiveData.asFlow()
                val formatFlow = activity.viewModel.cardFormatLiveData.asFlow()
                val merged = u.r(q(brandFlow, formatFlow, EmailCodeFlagCombiner(3, null, 2)))
                merged.collect(AddCardUiCollector(binding, activity, 1))
            }
            2 -> {
                val codeFlow = activity.viewModel.countryCodeLiveData.asFlow()
                // Country code changes go straight to the binding, with no AddCardUiCollector.
                codeFlow.collect(c0(binding, 23))
            }
            else -> {
                // Any k outside 0 to 2 collects the repository's user flow.
                val state = activity.viewModel.repository
                val source = u.h(state.userFlow)
                source.collect(G(7, AddCardUiCollector(binding, activity, 2), state))
            }
        }
    }
}
