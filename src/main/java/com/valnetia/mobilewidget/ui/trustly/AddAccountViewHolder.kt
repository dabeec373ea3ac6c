/*
 * Wraps a clickable-row binding as a view holder whose toString prints as Add(binding=...).
 */
package com.valnetia.mobilewidget.ui.trustly

import com.valnetia.mobilewidget.databinding.ClickableRowBinding

data class AddAccountViewHolder(val binding: ClickableRowBinding) : BaseBindingViewHolder(binding) {
    override fun toString(): String = "Add(binding=$binding)"
}
