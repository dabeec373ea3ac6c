package com.valnetia.mobilewidget.ui.payments.apmpayout

import com.valnetia.mobilewidget.databinding.SelectInputBinding

/**
 * Holds the select binding; its root view becomes the item view.
 */
data class Option(
    val binding: SelectInputBinding
) : BasePayoutViewHolder(binding.root)
