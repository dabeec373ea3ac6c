package com.valnetia.mobilewidget.model.local

import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.QuotePaymentMethod

// isBestOffer is always false, so it only appears in hashCode and toString
class PaymentMethodItem(
    val method: PaymentMethod,
    val quoteMethod: QuotePaymentMethod?,
    val showPaymentNetworks: Boolean,
    val preselected: Boolean,
    val selected: Boolean,
    val isWithinRange: Boolean?,
) {
    /**
     * All six properties take part, so two items that differ only in selected or preselected are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PaymentMethodItem && method == other.method && quoteMethod == other.quoteMethod &&
                showPaymentNetworks == other.showPaymentNetworks && preselected == other.preselected && selected == other.selected && isWithinRange == other.isWithinRange
    }

    /**
     * This mixes in the same properties as equals plus a constant false, so objects that are equal
     * get equal hashes; a null isWithinRange counts as 0.
     */
    override fun hashCode(): Int {
        return fold(
            fold(
                fold(
                    fold(
                        (method.hashCode()
                            .times(31) + (quoteMethod?.hashCode() ?: 0))
                            .times(31), false
                    ), showPaymentNetworks
                ), preselected
            ), selected
        ) + isWithinRange.hashCode()
    }

    // Adds a flag to the hash so far and moves it on by 31, as a data class's hashCode does.
    private fun fold(hash: Int, flag: Boolean): Int = (hash + flag.hashCode()) * 31

    /**
     * Properties are listed in constructor order, with isBestOffer always printed as false.
     */
    override fun toString(): String {
        return "PaymentMethodItem(method=$method, quoteMethod=$quoteMethod, isBestOffer=false, showPaymentNetworks=$showPaymentNetworks, preselected=$preselected, selected=$selected, isWithinRange=$isWithinRange)"
    }
}
