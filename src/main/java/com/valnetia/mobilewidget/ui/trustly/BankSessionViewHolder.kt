/*
 * Wraps a TrustlyBinding2 as a view holder whose toString labels it TrustlyPaymentMethod.
 */
package com.valnetia.mobilewidget.ui.trustly

import com.valnetia.mobilewidget.databinding.TrustlyBinding2

data class BankSessionViewHolder(val binding: TrustlyBinding2) : BaseBindingViewHolder(binding) {
    override fun toString(): String = "TrustlyPaymentMethod(binding=$binding)"
}
