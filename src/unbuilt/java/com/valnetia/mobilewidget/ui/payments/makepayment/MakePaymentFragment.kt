package com.valnetia.mobilewidget.ui.payments.makepayment

import com.valnetia.mobilewidget.core.ui.SwitchAction

// Lines of MakePaymentFragment (src/main/java) written for another version of its view model (a
// screen state with the reseller's static texts, requestMakePayment and easyCheck, none of which
// the view model or any file holds), as they stand in the first commit. The built fragment shows
// the view model's texts through PaymentTextCollector and copies through ClickActionListener.

    private val switchAction by lazy { SwitchAction(this) }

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
