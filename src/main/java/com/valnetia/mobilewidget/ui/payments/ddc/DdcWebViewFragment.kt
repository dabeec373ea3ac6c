/*
 * Runs the DDC step of a card payment: it hands the card id to DdcChallengeViewModel, listens on
 * its channels and submits a PaymentDdcData to the parent PaymentProcessingFragment2. A
 * resultChannel event submits with an empty fingerprint. The ddcChannel path submits the
 * fingerprint parsed from the frame's message. A 20-second timer also feeds the current
 * fingerprint state into that path.
 */
package com.valnetia.mobilewidget.ui.payments.ddc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.WebViewFrameBinding
import com.valnetia.mobilewidget.model.local.PaymentDdcData
import org.json.JSONObject
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import xyz.lorvaria.pay.R

private const val ARG_CARD_ID = "arg.card_id"
private const val FINGERPRINT_EVENT = "[br]:fingerprint"
private const val PSP_NAME = "BridgerPay"

class DdcWebViewFragment : BaseScreenFragment<WebViewFrameBinding>() {

    /**
     * Set in onAttach, which runs before onBindingCreated, so every collector finds it ready.
     */
    private lateinit var host: PaymentProcessingFragment2

    val viewModel by viewModels<DdcChallengeViewModel>()
    private val eventHandler = BrFingerprintBridge(this)

    override fun onBindingReady(binding: WebViewFrameBinding) {
    }

    override fun onBindingCreated(binding: WebViewFrameBinding, savedInstanceState: Bundle?) {
        binding.setLifecycleOwner(viewLifecycleOwner)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultChannel.receiveAsFlow()
                .collect { _ ->
                    Timber.d("UUID_TRACE: event DdcViewModel.resultChannel emit")
                    // Without a DDC frame the card is paid with no fingerprint.
                    host.submitCardPayment(PaymentDdcData(FINGERPRINT_EVENT, "", PSP_NAME))
                }
        }
        // Events on requestChannel are only logged; the id goes unused here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requestChannel.receiveAsFlow()
                .collect { id ->
                    Timber.d("UUID_TRACE: event DdcViewModel.requestChannel emit")
                }
        }
        // A missing card id argument throws before the view model sees it.
        val cardId = requireArguments().getString(ARG_CARD_ID)
            ?: throw IllegalArgumentException("Required value was null.")
        viewModel.liveData.value = cardId

        with(binding) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.fingerprintState.collect { rawString ->
                    Timber.e("UUID_TRACE: fingerprint state updated")
                }
            }
            // Re-sends the current fingerprint once the DDC wait time has passed
            lifecycleScope.launch {
                // This runs on the fragment's scope, not the view's. After 20,000 ms it sends the
                // current fingerprint state into ddcChannel, so it takes the same path as a
                // fingerprint sent by the frame.
                delay(20_000)
                viewModel.ddcChannel.send(viewModel.fingerprintState.value)
            }

            lifecycleScope.launch {
                viewModel.ddcChannel.receiveAsFlow()
                    .buffer(1)
                    .collect {
                    var value = it
                    // A timeout exception in the channel is swapped for the current fingerprint
                    // state, so a submission still follows.
                    if (value is TimeoutCancellationException) {
                        Timber.e("UUID_TRACE: DdcViewModel.ddcChannel was timeout, resending")
                        value = viewModel.fingerprintState.value
                    }
                    Timber.e("UUID_TRACE: DdcViewModel.ddcChannel all good, sending")
                    // The frame's message is a JSON object; its fingerprint goes on with the card.
                    val fingerprint = (value as String?)?.let { JSONObject(it).optString("fingerprint") }.orEmpty()
                    host.submitCardPayment(PaymentDdcData(FINGERPRINT_EVENT, fingerprint, PSP_NAME))
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewFrameBinding {
        return WebViewFrameBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment ?: activity
        // The parent fragment is tried before the activity. If it isn't a
        // PaymentProcessingFragment2, the ClassCastException names it.
        host = parent as? PaymentProcessingFragment2 ?: throw ClassCastException("$parent must implement ${PaymentProcessingFragment2::class}")
    }
}
