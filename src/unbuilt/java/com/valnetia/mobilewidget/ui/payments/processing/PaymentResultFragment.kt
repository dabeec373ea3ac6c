package com.valnetia.mobilewidget.ui.payments.processing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.FragmentValnetiaPaymentResultBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PaymentResultFragment : BaseScreenFragment<FragmentValnetiaPaymentResultBinding>() {

    private val viewModel: PaymentResultViewModel by viewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentValnetiaPaymentResultBinding = FragmentValnetiaPaymentResultBinding.inflate(inflater, container, false).also {
        // Without a lifecycle owner, LiveData in the layout would not update the views.
        it.lifecycleOwner = viewLifecycleOwner
        it.closeButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onBindingReady(binding: FragmentValnetiaPaymentResultBinding) {
        lifecycleScope.launch {
            viewModel.paymentStatus.collect { status ->
                renderStatus(binding, status)
            }
        }
    }

    private suspend fun renderStatus(binding: FragmentValnetiaPaymentResultBinding, status: PaymentStatus) {
        val deferredHelper = localizationLazy.value

        // BANNED maps to the blocked texts and NONE to the rejected texts. Every other status uses
        // the cancelled texts.
        val (titleKey, textKey) = when (status) {
            PaymentStatus.BANNED -> "mobsdk.user_blocked_title" to "mobsdk.user_blocked_description"
            PaymentStatus.NONE -> "mobsdk.transaction_completed_error_title" to "mobsdk.transaction_processing_rejected"
            else -> "mobsdk.transaction_cancelled_title" to "mobsdk.transaction_processing_cancelled"
        }

        binding.titleText.text = deferredHelper.translate(titleKey)

        // CRYPTO always uses the translated text. Other statuses prefer the filled template and
        // fall back to the translation when there is no template.
        binding.descriptionText.text = when (status) {
            PaymentStatus.CRYPTO -> deferredHelper.translate(textKey)
            else -> resolveCryptoTitle() ?: deferredHelper.translate(textKey)
        }
    }

    // Fills the crypto name into the view model's description template, if there is one.
    private suspend fun resolveCryptoTitle(): String? {
        // first() suspends until each flow emits. A null template makes the caller use the
        // translated text instead.
        val crypto = viewModel.statusDescriptionTemplate.first() ?: return null
        val cryptoId = viewModel.cryptoName.first()
        return crypto.replace("{cryptoName}", cryptoId)
    }

}
