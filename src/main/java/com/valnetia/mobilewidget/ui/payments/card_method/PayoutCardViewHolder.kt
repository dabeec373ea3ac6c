/*
 * Holds the data-bound payout card row that PaymentMethodsAdapter uses when isPayout is true.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.valnetia.mobilewidget.databinding.CardMethodBinding2

data class PayoutCardViewHolder(override val binding: CardMethodBinding2) :
    CardMethodViewHolder(binding) {
    override fun toString(): String = "CardPayout(binding=$binding)"
}
