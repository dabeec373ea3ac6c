/*
 * Wraps a QuotePickerBinding2 as a BindingViewHolder and returns that same binding from
 * getBinding; toString labels it Currency.
 */
package com.valnetia.mobilewidget.ui.quote.picker

import com.valnetia.mobilewidget.databinding.QuotePickerBinding2

data class CurrencyItem(@JvmField val binding: QuotePickerBinding2) : BindingViewHolder(binding) {
    override fun getBinding() = binding

    override fun toString() = "Currency(binding=$binding)"
}
