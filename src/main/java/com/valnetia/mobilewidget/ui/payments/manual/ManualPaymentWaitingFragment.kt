/*
 * Shows the screen used while a manual transfer is awaited, with a cancel button and a go-back
 * button. Clicks go to ManualPaymentWaitingAction: kind 0 asks to confirm the cancel and kind 1
 * returns to the manual payment screen. Two collectors, active only while the view is STARTED,
 * pass view model values to ManualPaymentFlowCollector. Kind 0 handles the cancel results from
 * sharedFlow, and kind 1 handles the status Booleans from stateFlow. The actions and the
 * collectors reach the same fragment-scoped view model through the public viewModel property.
 */
package com.valnetia.mobilewidget.ui.payments.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.DualButtonBaseBinding

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Fragment to manual payment progress
 */
internal class ManualPaymentWaitingFragment :
    BaseScreenFragment<DualButtonBaseBinding>() {

    override fun onBindingReady(binding: DualButtonBaseBinding) {
        localizedStrings.value.run {
            binding.descriptionView.text = translate("mobsdk.manual_payment_processing_title")
            binding.titleView.text = translate("mobsdk.manual_payment_processing_description")
            binding.secondaryButton.setTitle(translate("mobsdk.manual_payment_processing_go_back"))
            binding.progressButton.setTitle(translate("mobsdk.manual_payment_cancel"))
        }
    }

    override fun onBindingCreated(
        binding: DualButtonBaseBinding,
        savedInstance: Bundle?
    ) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel.value)
        with(binding) {
            progressButton.setOnClickListener { ManualPaymentWaitingAction(this@ManualPaymentWaitingFragment, 0)() }
            secondaryButton.setOnClickListener { ManualPaymentWaitingAction(this@ManualPaymentWaitingFragment, 1)() }

            // Every sharedFlow value goes to kind 0: success leaves the flow via NoneState, and an
            // error shows a Toast.
            whileStarted {
                this@ManualPaymentWaitingFragment.viewModel.value.sharedFlow
                    .collect(ManualPaymentFlowCollector(this@ManualPaymentWaitingFragment, 0))
            }

            // Opens the payment status screen once, on the first true value
            whileStarted {
                // Because repeatOnLifecycle restarts this block after each stop and start, take(1)
                // can let through another true value in each new STARTED period.
                this@ManualPaymentWaitingFragment.viewModel.value.stateFlow
                    .filter { it }
                    .take(1)
                    .collect(ManualPaymentFlowCollector(this@ManualPaymentWaitingFragment, 1))
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DualButtonBaseBinding.inflate(layoutInflater)

    /**
     * Each block runs in its own coroutine, which is cancelled below STARTED and restarted from
     * the beginning above it.
     */
    private fun whileStarted(block: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
        }
    }

    /**
     * This view model supplies sharedFlow, stateFlow, cachedFlow and eventChannel to this screen's
     * actions and collectors.
     */
    val viewModel: Lazy<BaseManualPaymentViewModel> = viewModels()
}
