/*
 * Throwable whose message defaults to saying no payment method is selected.
 */
package com.valnetia.mobilewidget.ui.quote

data class PaymentMethodNotSelectedException(
    override val message: String = "Payment method is not selected"
) : Throwable()
