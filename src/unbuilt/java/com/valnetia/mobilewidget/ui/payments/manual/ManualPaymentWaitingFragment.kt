package com.valnetia.mobilewidget.ui.payments.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.google.firebase.messaging.d
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.DualButtonBaseBinding

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

/**
 * Fragment to manual payment progress
 */
internal class ManualPaymentWaitingFragment :
    BaseScreenFragment<DualButtonBaseBinding>() {

    override fun onBindingReady(binding: DualButtonBaseBinding) {
        strings.run {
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
        binding.viewModel = viewModel.value
        with(binding) {
            // Cancel goes through confirmation (kind 0) before kind 2 sends the event.
            progressButton.setOnClickListener(ManualPaymentWaitingAction(this@ManualPaymentWaitingFragment, 0))
            secondaryButton.setOnClickListener(ManualPaymentWaitingAction(this@ManualPaymentWaitingFragment, 1))

            // Every ViewState from sharedFlow reaches the kind-0 collector, so each cancel result
            // is handled as it arrives.
            d.I(this@ManualPaymentWaitingFragment) {
                this@ManualPaymentWaitingFragment.viewModel.value.sharedFlow
                    .collect(ManualPaymentFlowCollector(this@ManualPaymentWaitingFragment, 0))
            }

            // Opens the payment status screen once, on the first true value
            d.I(this@ManualPaymentWaitingFragment) {
                this@ManualPaymentWaitingFragment.viewModel.value.uiModel
                    .filter { it }
                    .take(1)
                    .collect(ManualPaymentFlowCollector(this@ManualPaymentWaitingFragment, 1))
            }
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater rather than the parameter, and without the
     * container.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = DualButtonBaseBinding.inflate(layoutInflater)

    /**
     * This view model supplies sharedFlow, uiModel, transaction and eventChannel to this screen's
     * actions and collectors.
     */
    val viewModel: Lazy<BaseManualPaymentViewModel> = viewModels()
}
