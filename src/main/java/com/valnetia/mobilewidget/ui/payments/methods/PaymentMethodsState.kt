/*
 * Holds one immutable snapshot of the methods screen: its rows, a loading flag and an optional
 * error, which default to empty, false and none.
 */
package com.valnetia.mobilewidget.ui.payments.methods

import com.valnetia.mobilewidget.model.local.PaymentMethodItem

data class PaymentMethodsState(
    val paymentMethods: List<PaymentMethodItem> = emptyList(),
    val loading: Boolean = false,
    val error: Throwable? = null
)
