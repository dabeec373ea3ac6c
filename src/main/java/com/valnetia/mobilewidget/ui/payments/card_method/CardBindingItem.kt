/*
 * View holder for a card form row, printing as Card with its binding.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.valnetia.mobilewidget.databinding.CardMethodFormBinding

data class CardBindingItem(override val binding: CardMethodFormBinding) : CardMethodViewHolder(binding) {

    override fun toString(): String = "Card(binding=$binding)"
}
