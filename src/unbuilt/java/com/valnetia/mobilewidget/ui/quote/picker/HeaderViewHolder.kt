/*
 * Holds a DateItemBinding for header rows, handing it to BindingViewHolder as its binding.
 */
package com.valnetia.mobilewidget.ui.quote.picker

import com.valnetia.mobilewidget.databinding.DateItemBinding

data class HeaderViewHolder(
    override val binding: DateItemBinding,
) : BindingViewHolder(binding = binding) {
    override fun toString(): String = "Header(binding=$binding)"
}
