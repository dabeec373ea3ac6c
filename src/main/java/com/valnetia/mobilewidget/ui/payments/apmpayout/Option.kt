/*
 * View holder that keeps the select-input binding for a row.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

import com.valnetia.mobilewidget.databinding.SelectInputBindingBase

data class Option(
    val binding: SelectInputBindingBase
) : BasePayoutViewHolder(binding.root)
