package com.valnetia.mobilewidget.ui.payments.card_method

// Fixed values: this state always carries a payment error and the same locale key.
class NotSupportedPaymentState(hasPaymentError: Boolean) : SelectableState(hasPaymentError) {
    val hasPaymentError: Boolean
        get() = true

    /**
     * Every instance is equal to every other, because all fields are fixed and the constructor
     * argument is ignored.
     */
    override fun equals(other: Any?): Boolean = this === other || other is NotSupportedPaymentState

    override fun hashCode(): Int = true.hashCode() * 31 + 836367570

    override fun toString(): String =
        "NotSupported(hasPaymentError=true, localeKey=mobsdk.new_card_cant_receive_payouts)"
}
