package com.valnetia.mobilewidget.ui.quote.picker

import com.valnetia.mobilewidget.databinding.QuotePickerBinding2

data class CurrencyItem(override val binding: QuotePickerBinding2) : BindingViewHolder(binding) {
    /**
     * Prints as Currency(...) instead of the default CurrencyItem(...).
     */
    override fun toString() = "Currency(binding=$binding)"
}
