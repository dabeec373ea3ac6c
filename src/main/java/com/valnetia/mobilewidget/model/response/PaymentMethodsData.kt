/*
 * Wraps the list of payment methods in a single data field.
 */
package com.valnetia.mobilewidget.model.response

data class PaymentMethodsData(
    val data: ArrayList<PaymentMethod>
)
