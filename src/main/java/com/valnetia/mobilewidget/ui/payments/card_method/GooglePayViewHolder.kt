/*
 * Holds the data-bound Google Pay row that PaymentMethodsAdapter creates, with a short toString
 * label.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.valnetia.mobilewidget.databinding.FragmentCardMethodBinding

data class GooglePayViewHolder(override val binding: FragmentCardMethodBinding) :
    CardMethodViewHolder(binding) {
    override fun toString(): String = "GooglePay(binding=$binding)"
}
