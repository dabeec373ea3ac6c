/*
 * Shows the final result of a payment: a title, a description and a close button. The fragment
 * collects the view model's single status and renders it. Success uses fixed texts. Any other
 * status picks a title and description key, and the description prefers the view model's filled
 * crypto template. The close button acts like a back press.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.PayButtonBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PaymentProcessingResultFragment : BaseScreenFragment<PayButtonBinding>() {

    /**
     * The default factory fills the view model's SavedStateHandle from this fragment's arguments,
     * where "arg.status" must be set.
     */
    private val viewModel: PaymentResultViewModel by viewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PayButtonBinding = PayButtonBinding.inflate(inflater, container, false).also {
        // Without a lifecycle owner, LiveData in the layout would not update the views.
        it.lifecycleOwner = viewLifecycleOwner
        it.button.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onBindingReady(binding: PayButtonBinding) {
        // paymentStatus holds one value, so this runs renderStatus once and then ends.
        lifecycleScope.launch {
            viewModel.paymentStatus.collect { status ->
                renderStatus(binding, status)
            }
        }
    }

    private suspend fun renderStatus(binding: PayButtonBinding, status: PaymentStatus) {
        val deferredHelper = localizedStrings.value

        binding.button.text = deferredHelper.translate("mobsdk.transaction_completed_close_widget")
        // The binding's selected flag is true only for SUCCESS.
        binding.setSelected(status == PaymentStatus.SUCCESS)
        if (status == PaymentStatus.SUCCESS) {
            binding.titleText.text = deferredHelper.translate("mobsdk.transaction_completed_success_title")
            binding.subtitleText.text = deferredHelper.translate("mobsdk.transaction_completed_success_description")
            // Success returns here, before the template is read, so its description never names
            // the crypto.
            return
        }
        // BANNED maps to the blocked texts and REJECTED to the rejected texts. Every other status
        // uses the cancelled texts.
        val (titleKey, textKey) = when (status) {
            PaymentStatus.BANNED -> "mobsdk.user_blocked_title" to "mobsdk.user_blocked_description"
            PaymentStatus.REJECTED -> "mobsdk.transaction_completed_error_title" to "mobsdk.transaction_processing_rejected"
            else -> "mobsdk.transaction_cancelled_title" to "mobsdk.transaction_processing_cancelled"
        }

        // The title is always the plain translation. Only the description can use the template.
        binding.titleText.text = deferredHelper.translate(titleKey)

        // The filled template is preferred, with the translation as the fallback when there is no
        // template.
        binding.subtitleText.text = resolveCryptoTitle() ?: deferredHelper.translate(textKey)
    }

    // Fills the crypto name into the view model's description template, if there is one.
    private suspend fun resolveCryptoTitle(): String? {
        // first() suspends until each flow emits. A null template makes the caller use the
        // translated text instead.
        val crypto = viewModel.statusDescriptionTemplate.first() ?: return null
        // Suspends until a non-null transaction exists; meanwhile the title is already set but the
        // subtitle is not.
        val cryptoId = viewModel.cryptoName.first()
        // Every placeholder is replaced. For example, "Your {cryptoName} was not sent" with BTC
        // becomes "Your BTC was not sent".
        return crypto.replace("{cryptoName}", cryptoId)
    }

}
