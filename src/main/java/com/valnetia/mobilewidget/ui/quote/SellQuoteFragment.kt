/*
 * Sets up the sell side of the quote form. addressInput is the secondary amount field, and the
 * submit button goes to ConfirmDetailsClickListener. The crypto spent and the fiat received are
 * shown from the currency repository. Tapping the summary row opens the crypto picker and the
 * network row the fiat picker, the reverse of the buy screen, because the spent currency sits on
 * the upper row.
 */
package com.valnetia.mobilewidget.ui.quote

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.valnetia.mobilewidget.databinding.InputFieldBinding
import com.valnetia.mobilewidget.databinding.QuoteBinding
import com.valnetia.mobilewidget.model.local.Fiat
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyPickerActivity
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyPickerActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** The sell quote: crypto spent for fiat received; addressInput shows the equivalent amount. */
class SellQuoteFragment : AbstractQuoteFragment() {

    /**
     * Its own fragment-scoped QuoteViewModelImpl, separate from any buy screen's.
     */
    override val quoteViewModel: QuoteViewModel by viewModels<QuoteViewModelImpl>()

    override fun getSecondaryFieldBinding(binding: QuoteBinding): InputFieldBinding = binding.addressInput

    override fun bindTitle(binding: QuoteBinding) {
        binding.errorText.text = deferredHelper.value.translate("mobsdk.amount_input_title")
    }

    override fun onBindingCreated(viewBinding: QuoteBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(viewBinding, savedInstanceState)
        // Same listener as the buy screen, with 10 in place of 11.
        viewBinding.submitButton.setOnClickListener(ConfirmDetailsClickListener(10, this, viewBinding))
        // the crypto spent (code and name) over its amount, the fiat received beside its amount
        val currencies = quoteViewModel.currencyRepository
        // selectedCrypto(true) asks for the sell side's crypto; nulls are dropped until one is
        // chosen.
        showCurrency(viewBinding, currencies.selectedCrypto(true).filterNotNull(), 0)
        // The fiat received is toCurrency's code wrapped as a Fiat that uses the code as its name
        // too, as fromCurrencyState does for the buy side.
        showCurrency(viewBinding, currencies.toCurrency.filterNotNull().map { Fiat(it, it) }, 1)
        // the crypto row opens the crypto picker, the fiat row the fiat picker; the picked currency is quoted
        viewBinding.summaryRow.setOnClickListener { startActivity(Intent(requireContext(), CryptoCurrencyPickerActivity::class.java)) }
        viewBinding.networkRow.setOnClickListener { startActivity(Intent(requireContext(), FiatCurrencyPickerActivity::class.java)) }
    }
}
