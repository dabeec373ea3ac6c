package com.valnetia.mobilewidget.ui.quote

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.valnetia.mobilewidget.databinding.InputFieldBinding
import com.valnetia.mobilewidget.databinding.QuoteBinding
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener

/** The buy quote: fiat spent for crypto received; feeInput shows the equivalent amount. */
class BuyQuoteFragment : AbstractQuoteFragment() {

    override val quoteViewModel: QuoteViewModel by viewModels<QuoteViewModelImpl>()

    override fun getSecondaryFieldBinding(binding: QuoteBinding): InputFieldBinding = binding.feeInput

    override fun bindTitle(binding: QuoteBinding) {
        binding.errorText.text = deferredHelper.value.translate("mobsdk.amount_input_title")
    }

    override fun onBindingCreated(viewBinding: QuoteBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(viewBinding, savedInstanceState)
        viewBinding.submitButton.setOnClickListener(ConfirmDetailsClickListener(11, this, viewBinding))
    }
}
