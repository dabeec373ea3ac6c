package com.valnetia.mobilewidget.ui.payments.ddc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.WebViewFrameBinding
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import xyz.lorvaria.pay.R

private const val ARG_CARD_ID = "arg.card_id"

/**
 * The card id argument is required; the parent fragment or the activity must be a
 * PaymentProcessingFragment2.
 */
class DdcWebViewFragment : BaseScreenFragment<WebViewFrameBinding>() {

    private lateinit var host: PaymentProcessingFragment2

    private val viewModel by viewModels<DdcChallengeViewModel>()
    private val eventHandler = BrFingerprintBridge(this)

    override fun onBindingReady(binding: WebViewFrameBinding) {
    }

    override fun onBindingCreated(binding: WebViewFrameBinding, savedInstanceState: Bundle?) {
        binding.setLifecycleOwner(viewLifecycleOwner)
        launchOnCreate {
            viewModel.resultChannel.receiveAsFlow()
                .collect { id ->
                    Timber.d("UUID_TRACE: event DdcViewModel.resultChannel emit")
                    // A card payment needs a current office selection. If officeState.first is
                    // null, this collector throws instead of paying.
                    val currentSelection = host.fragmentViewModel.officeState.first
                        ?: throw IllegalStateException("Can't produce BankCardViewState right now")
                    host.fragmentViewModel.makePaymentWithCard(currentSelection.copy(cardId = id))
                }
        }
        launchOnCreate {
            viewModel.requestChannel.receiveAsFlow()
                .collect { id ->
                    Timber.d("UUID_TRACE: event DdcViewModel.requestChannel emit")
                }
        }
        // A missing card id argument throws as soon as the view is created.
        val cardId = requireArguments().getString(ARG_CARD_ID)
            ?: throw IllegalArgumentException("Required value was null.")
        viewModel.liveData.value = cardId

        with(binding) {
            launchOnCreate {
                viewModel.fingerprintState.collect { rawString ->
                    Timber.e("UUID_TRACE: fingerprint state updated")
                }
            }
            // Re-sends the current fingerprint once the DDC wait time has passed
            lifecycleScope.launch {
                // 20_000 ms is 20 s. This job runs in the fragment's lifecycleScope, so it
                // outlives any one view.
                delay(20_000)
                viewModel.ddcChannel.send(viewModel.fingerprintState.value)
            }

            lifecycleScope.launch {
                viewModel.ddcChannel.receiveAsFlow()
                    .buffer(1)
                    .collect {
                    var value = it
                    // The channel can carry a TimeoutCancellationException instead of a
                    // fingerprint. In that case the latest fingerprintState value is sent in its
                    // place.
                    if (value is TimeoutCancellationException) {
                        Timber.e("UUID_TRACE: DdcViewModel.ddcChannel was timeout, resending")
                        value = viewModel.fingerprintState.value
                    }
                    Timber.e("UUID_TRACE: DdcViewModel.ddcChannel all good, sending")
                    host.fragmentViewModel.depositFtW(value)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewFrameBinding {
        return WebViewFrameBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment is checked before the activity.
        val parent = parentFragment ?: activity
        host = parent as? PaymentProcessingFragment2 ?: throw ClassCastException("$parent must implement ${PaymentProcessingFragment2::class}")
    }
}
