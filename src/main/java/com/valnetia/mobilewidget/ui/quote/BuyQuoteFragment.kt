package com.valnetia.mobilewidget.ui.quote

import androidx.fragment.app.viewModels
import com.valnetia.mobilewidget.databinding.InputFieldBinding
import com.valnetia.mobilewidget.databinding.QuoteBinding

/** The buy quote: fiat spent for crypto received; feeInput shows the equivalent amount. */
class BuyQuoteFragment : AbstractQuoteFragment() {

    override val quoteViewModel: QuoteViewModel by viewModels<QuoteViewModelImpl>()

    override fun getSecondaryFieldBinding(binding: QuoteBinding): InputFieldBinding = binding.feeInput

    override fun bindTitle(binding: QuoteBinding) {
        binding.errorText.text = deferredHelper.value.translate("mobsdk.amount_input_title")
    }
}
