/*
 * The four processor choices a card payment can go to.
 */
package com.valnetia.mobilewidget.model.response

/** The processor that takes a card's payment: the widget's own (Checkout), Worldpay, BridgerPay, or none. */
enum class PaymentProvider {
    VALNETIA,
    WORLD_PAY,
    BRIDGER_PAY,
    OTHERS,
}
