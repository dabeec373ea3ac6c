package com.valnetia.mobilewidget.ui.payments.apmpayout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.camera2.pipe.compat.J1
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.d
import com.valnetia.mobilewidget.api.interceptor.BranchingSuspendLambda
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.ApmPayoutBinding
import com.valnetia.mobilewidget.ui.core.SkipLastItemDividerDecoration
import kotlinx.coroutines.launch
import xyz.lorvaria.pay.R

class ApmPayoutDetailsFragment : BaseScreenFragment<ApmPayoutBinding>() {

    val viewModel: ApmPayoutDetailsViewModel by viewModels()

    /**
     * Built on first access with requireContext and viewLifecycleOwner, so it must first be
     * touched after the view exists, as in onBindingCreated.
     */
    val optionsAdapter by lazy {
        PaymentDetailsAdapter(
            requireContext(),
            viewLifecycleOwner,
            J1(
                1,
                this,
                ApmPayoutDetailsFragment::class.java,
                "onOptionInputClicked",
                "onOptionInputClicked(Lcom/valnetia/mobilewidget/ui/payments/apmpayout/ApmPayoutDetailsViewModel\$PaymentDetailsItem;)V",
                0,
                7
            ),
            localizer.value
        )
    }

    /**
     * The host is the parent fragment if there is one, else the activity; first use throws
     * ClassCastException if it is not a PayoutHost.
     */
    val callback by lazy {
        with(parentFragment ?: activity) {
            (this as? PayoutHost)
                ?: throw ClassCastException(
                    "$this must implement ${PayoutHost::class}"
                )
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ApmPayoutBinding {
        return ApmPayoutBinding.inflate(inflater, container, false)
    }

    override fun onBindingReady(binding: ApmPayoutBinding) {
        binding.run {
            footerText.text = localizer.value.translate("mobsdk.apm_payout_heading")
            submitButton.setTitle(localizer.value.translate("mobsdk.widget_button_continue"))
        }
    }

    override fun onBindingCreated(binding: ApmPayoutBinding, savedInstanceState: Bundle?) {
        // Lets the binding observe apmState values with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.apmState = viewModel
        // A click only emits on submitEvents; the collector below hands sendPayoutResponse to the
        // host.
        binding.submitButton.setOnClickListener {
            viewModel.viewModelScope.launch(
                block = BranchingSuspendLambda(viewModel, { viewModel.submitEvents.emit(Unit) }, null)
            )
        }
        d.I(this) {
            viewModel.closeEvents.collect { callback.closeFlow() }
        }
        d.I(this) {
            viewModel.submitEvents.collect { callback.proceedWithPayout(viewModel.sendPayoutResponse) }
        }
        optionsAdapter.let { adapter ->
            binding.payoutList.adapter = adapter
            binding.payoutList.addItemDecoration(
                SkipLastItemDividerDecoration(
                    requireContext(),
                    R.drawable.divider_valnetia_margin_16
                )
            )
        }
        d.I(this) {
            viewModel.paymentDetailsItems.collect { details ->
                optionsAdapter.submitList(details)
            }
        }
        // Each submitEnabled value goes to the host rather than being applied to submitButton
        // here.
        d.I(this) {
            viewModel.submitEnabled.collect { enabled -> callback.changeButtonState(enabled) }
        }
    }

    // Runs the input check first, then sends the close event
    suspend fun checkInputsAndClose() {
        viewModel.isInputGroup()
        viewModel.viewModelScope.launch(
            block = BranchingSuspendLambda(viewModel, { viewModel.closeEvents.emit(Unit) }, null)
        )
    }
}
