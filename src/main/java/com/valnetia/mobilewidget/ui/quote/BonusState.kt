/*
 * Quote UI state holding a bonus amount; toString prints only that amount.
 */
package com.valnetia.mobilewidget.ui.quote

import com.valnetia.mobilewidget.model.response.PaymentMethodAmount

data class BonusState(
    val amount: PaymentMethodAmount
): QuoteUiState() {
    override fun toString(): String = "Bonus(amount=$amount)"
}
