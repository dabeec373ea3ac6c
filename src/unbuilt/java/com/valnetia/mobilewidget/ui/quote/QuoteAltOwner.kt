/*
 * Quote fragment variant that uses the fee input as its secondary field, hides the address input,
 * and wires row clicks to payment-method selection and getFeeNetwork.
 */
package com.valnetia.mobilewidget.ui.quote

import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.google.firebase.messaging.d
import com.valnetia.mobilewidget.databinding.InputFieldBinding
import com.valnetia.mobilewidget.databinding.QuoteBinding

internal class QuoteAltOwner : AbstractQuoteFragment() {

    override fun getSecondaryFieldBinding(binding: QuoteBinding): InputFieldBinding = binding.feeInput

    override fun bindRecipient(binding: QuoteBinding, name: String) {
        binding.addressInput.root.isGone = true
        binding.summaryRow.setOnClickListener { quoteViewModel.selectPaymentMethod() }
        binding.networkRow.setOnClickListener { getFeeNetwork.invoke(requireContext()) }

        // Two BuyQuoteFlowCollector instances, with modes 0 and 1, are registered around setting
        // the balance text.
        d.I(this, BuyQuoteFlowCollector(this@QuoteAltOwner, binding, null, 0))

        binding.balanceText.text = name

        d.I(this, BuyQuoteFlowCollector(this@QuoteAltOwner, binding, null, 1))
    }

    override fun bindTitle(binding: QuoteBinding) {
        binding.errorText.text = deferredHelper.value.translate("mobsdk.amount_input_title")
    }

    /**
     * Lazily created fragment-scoped QuoteViewModelImpl, exposed as QuoteViewModel2.
     */
    override val quoteViewModel: QuoteViewModel2 by viewModels<QuoteViewModelImpl>()
}
