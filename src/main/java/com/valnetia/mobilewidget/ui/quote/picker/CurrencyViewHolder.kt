/*
 * Wraps one QuotePickerItemBinding for a currency row and returns it from getBinding.
 */
package com.valnetia.mobilewidget.ui.quote.picker

import com.valnetia.mobilewidget.databinding.QuotePickerItemBinding

data class CurrencyViewHolder (@JvmField val binding: QuotePickerItemBinding) : BindingViewHolder(binding) {
    override fun getBinding() = binding

    override fun toString(): String = "Currency(binding=$binding)"
}
