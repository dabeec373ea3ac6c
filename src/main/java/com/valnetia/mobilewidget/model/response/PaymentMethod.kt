/*
 * Describes one payment method with display data, minimum and maximum amounts, fees and labels.
 */
package com.valnetia.mobilewidget.model.response

data class PaymentMethod(
    val paymentMethod: String,
    val displayName: String,
    val icon: String,
    val iconUrl: String,
    val minAmount: PaymentMethodAmount,
    val maxAmount: PaymentMethodAmount,
    val fees: PaymentMethodFees,
    val labels: ArrayList<Label>
) {
    /**
     * Set once at construction and ignores case, e.g. "Credit-Card-Visa" gives true; declared in
     * the body, so equals, hashCode and copy leave it out.
     */
    val isCreditCard: Boolean = paymentMethod.startsWith(CREDIT_CARD_PREFIX, true)

    companion object {
        private const val CREDIT_CARD_PREFIX = "credit-card"
    }
}
