package com.valnetia.mobilewidget.ui.quote

import androidx.fragment.app.viewModels
import com.valnetia.mobilewidget.databinding.InputFieldBinding
import com.valnetia.mobilewidget.databinding.QuoteBinding

/** The sell quote: crypto spent for fiat received; addressInput shows the equivalent amount. */
class SellQuoteFragment : AbstractQuoteFragment() {

    override val quoteViewModel: QuoteViewModel by viewModels<QuoteViewModelImpl>()

    override fun getSecondaryFieldBinding(binding: QuoteBinding): InputFieldBinding = binding.addressInput

    override fun bindTitle(binding: QuoteBinding) {
        binding.errorText.text = deferredHelper.value.translate("mobsdk.amount_input_title")
    }
}
