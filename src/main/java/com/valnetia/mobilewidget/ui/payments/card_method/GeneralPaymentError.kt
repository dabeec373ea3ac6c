/*
 * Selectable error state whose message key is picked from the flags; equality and hash depend only
 * on that key.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

class GeneralPaymentError(flags: Int) : SelectableState(true) {
    // Bit 2 of the flags selects the general error message key
    val localeKey: String = if ((flags and 2) != 0) {
        "mobsdk.widget_general_error_message"
    } else {
        "mobsdk.fallback_relevant_error"
    }

    override fun isSelectable(): Boolean = true

    override fun toString(): String = "General(hasPaymentError=true, localeKey=$localeKey)"

    /**
     * Two errors built from different flags are equal when they pick the same key, e.g. flags 2
     * and 6 both give the general message.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneralPaymentError) return false
        return localeKey == other.localeKey
    }

    override fun hashCode(): Int = true.hashCode() * 31 + localeKey.hashCode()
}
