/*
 * Wraps a DateItemBinding as a BindingViewHolder and returns that same binding from getBinding;
 * toString labels it Header.
 */
package com.valnetia.mobilewidget.ui.quote.picker

import com.valnetia.mobilewidget.databinding.DateItemBinding

data class HeaderItem2(@JvmField val binding: DateItemBinding) : BindingViewHolder(binding) {
    override fun getBinding() = binding

    override fun toString() = "Header(binding=$binding)"
}
