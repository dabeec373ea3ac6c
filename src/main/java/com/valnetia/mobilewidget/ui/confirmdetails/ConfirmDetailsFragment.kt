/*
 * Shows the confirm-details screen by filling its labels with translated strings, binding the
 * layout to ConfirmDetailsViewModel and routing clicks either to the view model or to the host.
 * Four collectors, each started through launchWhileStarted, carry the view model's output: the
 * loading flag goes to the loading view, and success events, error events and the UI state go to
 * the host's ConfirmDetailsListener. The host is resolved lazily, so it is looked up at the first
 * callback rather than when the fragment attaches.
 */
package com.valnetia.mobilewidget.ui.confirmdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.ConfirmDetailsBaseBinding
import kotlinx.coroutines.launch

class ConfirmDetailsFragment :
    BaseScreenFragment<ConfirmDetailsBaseBinding>() {

    val viewModelDelegate: ConfirmDetailsViewModel by viewModels()
    /**
     * Checks the parent fragment first, then the activity; if the one found does not implement
     * ConfirmDetailsListener, or both are null, the first use throws ClassCastException.
     */
    private val hostListener: ConfirmDetailsListener by lazy {
        val listener = parentFragment ?: activity
        listener as? ConfirmDetailsListener
            ?: throw ClassCastException(
                "$listener must implement ${ConfirmDetailsListener::class}"
            )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ConfirmDetailsBaseBinding = ConfirmDetailsBaseBinding.inflate(
        inflater
    )

    override fun onBindingReady(binding: ConfirmDetailsBaseBinding) {
        // Each label and the submit button title are set from a translation key rather than from
        // fixed text.
        binding.titleView.setText(deferredHelper.value.translate("mobsdk.confirm_details_title"))
        binding.descriptionView.setText(deferredHelper.value.translate("mobsdk.confirm_details_description"))
        binding.spendLabelView.setText(deferredHelper.value.translate("mobsdk.confirm_details_you_spend"))
        binding.receiveLabelView.setText(deferredHelper.value.translate("mobsdk.confirm_details_you_receive"))
        binding.sendToView.setText(deferredHelper.value.translate("mobsdk.confirm_details_send_to"))
        binding.tagMemoView.setText(deferredHelper.value.translate("mobsdk.confirm_details_tag_memo"))
        binding.feesIncludedView.setText(deferredHelper.value.translate("mobsdk.confirm_details_fees_included"))
        binding.submitButton.setTitle(deferredHelper.value.translate("mobsdk.widget_button_confirm"))
    }

    override fun onBindingCreated(binding: ConfirmDetailsBaseBinding, savedInstanceState: Bundle?) {
        // Lets data-binding expressions in the layout observe with the view's lifecycle, so they
        // stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModelDelegate)

        binding.submitButton.setOnClickListener {
            // Runs in the view model's scope, so confirm() is not cancelled when the view is
            // destroyed mid-request, for example on rotation.
            viewModelDelegate.viewModelScope.launch {
                viewModelDelegate.confirm()
            }
        }

        binding.backButton.setOnClickListener {
            hostListener.onBackFromConfirmDetails()
        }

        binding.infoButton.setOnClickListener {
        }

        launchWhileStarted {
            viewModelDelegate.loadingStateFlow.collect { isLoading ->
                binding.loadingView.isVisible = isLoading
            }
        }

        launchWhileStarted {
            viewModelDelegate.successEventsPublic.collect { handoffState ->
                hostListener.onConfirmDetailsSuccess(
                    handoffState.transactionId,
                    handoffState.clientTransactionId,
                    handoffState.callbackUrl,
                    handoffState.fundingWalletAddress,
                    handoffState.fundingWalletTag,
                    handoffState.fundingAmount,
                    handoffState.fundingCurrencyCode,
                    handoffState.fundingNetwork,
                    handoffState.fundingEstimatedTime,
                )
            }
        }

        launchWhileStarted {
            viewModelDelegate.errorEventsPublic.collect { message ->
                hostListener.onConfirmDetailsError(message)
            }
        }

        launchWhileStarted {
            viewModelDelegate.uiState.collect { state ->
                hostListener.onConfirmDetailsStateChanged(state)
            }
        }
    }

    /** Runs [block] while the view is started, again on each start. */
    private fun launchWhileStarted(block: suspend () -> Unit) {
        // Each stop cancels the block and each start launches it again, so a collect starts afresh
        // from the flow's current point, and anything emitted while the view is stopped is not
        // collected by it.
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() } }
    }
}
