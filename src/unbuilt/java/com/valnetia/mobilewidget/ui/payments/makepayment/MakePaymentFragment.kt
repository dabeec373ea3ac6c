package com.valnetia.mobilewidget.ui.payments.makepayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.databinding.MakePaymentBaseBinding

/** makePayment screen */
class MakePaymentFragment : BaseScreenFragment<MakePaymentBaseBinding>() {

    private val viewModel by viewModels<MakePaymentViewModel>()
    private val switchAction by lazy { SwitchAction(this) }

    override fun onBindingReady(binding: MakePaymentBaseBinding) {
        // These are the initial texts. The flows below may replace them later.
        binding.statusView.text = deferredHelper.value.translate("mobsdk.make_payment_title")
        binding.bottomLabel.titleView.text = deferredHelper.value.translate("mobsdk.make_payment_deposit_title")
        binding.feeView.text = deferredHelper.value.translate("mobsdk.make_payment_redirect")

        launchOnCreate {
            viewModel.mappedFlow.collect { uiState ->
                val static = viewModel.preferences.currSettings.first
                    ?.curResellerStaticContent ?: return@collect

                // A null top state leaves the label unchanged. Null text falls back to the static
                // title through run, and blank text falls back through ifBlank.
                uiState?.topContentUIState?.let { it ->
                    it.value?.text?.let { safeText ->
                        val defaultValue = static.paymentFlow3DS2.initState.topPaymentButton.title
                        binding.topLabel.titleView.text = safeText.ifBlank { defaultValue }
                    } ?: run {
                        binding.topLabel.titleView.text = static.paymentFlow3DS2.initState.topPaymentButton.title
                    }

                }
                // Title and description fall back to the static texts separately, each on null or
                // blank.
                uiState?.bottomContentUIState?.let { it ->
                    it.content?.title?.text?.let { safeText ->
                        val defaultValue = static.paymentFlow3DS2.initState.bottomPaymentButton.title
                        binding.bottomLabel.titleView.text = safeText.ifBlank { defaultValue }
                    } ?: run {
                        binding.bottomLabel.titleView.text = static.paymentFlow3DS2.initState.bottomPaymentButton.title
                    }

                    it.content?.description?.text?.let { safeText ->
                        val defaultValue = static.paymentFlow3DS2.initState.bottomPaymentButton.description
                        binding.bottomLabel.descriptionView.text = safeText.ifBlank { defaultValue }
                    } ?: run {
                        binding.bottomLabel.descriptionView.text = static.paymentFlow3DS2.initState.bottomPaymentButton.description
                    }
                }

                uiState?.statusDescriptionUIState?.let { it ->
                    it.value?.text?.let { safeText ->
                        if (viewModel.isDepositErrorView(uiState, static)) {
                            binding.feeView.text = deferredHelper.value.translate(
                                key = "mobsdk.error",
                                shadowRes = safeText
                            )
                            return@let
                        }
                        binding.feeView.text = safeText
                    }

                }
            }
        }
        launchOnCreate {
            viewModel.cachedFlow.collect {
                // This collector writes feeView too, so whichever flow emits last sets the text. A
                // null textCard clears the view.
                binding.feeView.text = it?.textCard
            }
        }
    }

    override fun onBindingCreated(binding: MakePaymentBaseBinding, savedInstanceState: Bundle?) {
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        binding.topLabel.root.setOnClickListener {
            viewModel.requestMakePayment(binding.leftButton)
        }
        binding.bottomLabel.root.setOnClickListener {
            // Each click starts a new coroutine, so repeated taps can run easyCheck more than once
            // at the same time.
            launchOnCreate {
                viewModel.easyCheck(this@MakePaymentFragment, binding.rightButton, deferredHelper.value)
            }
        }

        launchOnCreate {
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MakePaymentBaseBinding {
        return MakePaymentBaseBinding.inflate(inflater, container, false)
    }
}
