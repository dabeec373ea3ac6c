/*
 * Sets up the buy side of the quote form on top of AbstractQuoteFragment. It makes feeInput the
 * secondary amount field and wires the submit button to ConfirmDetailsClickListener. It shows the
 * fiat and crypto currencies from the view model's state and opens the matching picker when a
 * currency row is tapped. All quote state sits in the view model, which the fragment only reads
 * and observes.
 */
package com.valnetia.mobilewidget.ui.quote

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.databinding.InputFieldBinding
import com.valnetia.mobilewidget.databinding.QuoteBinding
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyPickerActivity
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyPickerActivity
import kotlinx.coroutines.flow.filterNotNull

/** The buy quote: fiat spent for crypto received; feeInput shows the equivalent amount. */
class BuyQuoteFragment : AbstractQuoteFragment() {

    /**
     * Scoped to this fragment by viewModels, so each BuyQuoteFragment instance gets its own
     * QuoteViewModelImpl and shares no amounts or quote with a sell screen.
     */
    override val quoteViewModel: QuoteViewModel by viewModels<QuoteViewModelImpl>()

    override fun getSecondaryFieldBinding(binding: QuoteBinding): InputFieldBinding = binding.feeInput

    override fun bindTitle(binding: QuoteBinding) {
        binding.errorText.text = deferredHelper.value.translate("mobsdk.amount_input_title")
    }

    override fun onBindingCreated(viewBinding: QuoteBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(viewBinding, savedInstanceState)
        // The listener gets this fragment and the binding; the sell screen passes 10 where this
        // passes 11.
        viewBinding.submitButton.setOnClickListener(ConfirmDetailsClickListener(11, this, viewBinding))
        // the fiat spent over its amount, the crypto received (code and name, network) beside its amount
        showCurrency(viewBinding, quoteViewModel.fromCurrencyState.asFlow(), 3)
        // selectedCrypto(false) asks for the buy side's crypto, and filterNotNull keeps
        // showCurrency from seeing a null before a crypto is chosen.
        showCurrency(viewBinding, quoteViewModel.currencyRepository.selectedCrypto(false).filterNotNull(), 2)
        // the fiat row opens the fiat picker, the crypto row the crypto picker; the picked currency is quoted
        viewBinding.summaryRow.setOnClickListener { startActivity(Intent(requireContext(), FiatCurrencyPickerActivity::class.java)) }
        viewBinding.networkRow.setOnClickListener { startActivity(Intent(requireContext(), CryptoCurrencyPickerActivity::class.java)) }
    }
}
