package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.databinding.ViewDataBinding
import com.valnetia.mobilewidget.databinding.CardMethodFormBinding

/**
 * Data-class equality compares only binding. toString labels the item as Card.
 */
data class CardBindingItem(val binding: CardMethodFormBinding) : CardMethodViewHolder(binding) {
    override fun getBinding(): ViewDataBinding = binding

    override fun toString(): String = "Card(binding=$binding)"
}
