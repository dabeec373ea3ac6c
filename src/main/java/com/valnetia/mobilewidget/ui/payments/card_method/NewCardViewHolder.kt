/*
 * Holds the clickable "new card" row, whose title and click listener PaymentMethodsAdapter sets
 * when it creates the holder.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.valnetia.mobilewidget.databinding.ClickableRowBinding

data class NewCardViewHolder(override val binding: ClickableRowBinding) :
    CardMethodViewHolder(binding) {
    override fun toString(): String = "NewCard(binding=$binding)"
}
