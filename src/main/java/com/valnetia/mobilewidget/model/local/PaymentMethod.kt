package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

/** The card payment method step; the error fields are set when a payment came back failed. */
@Parcelize
data class PaymentMethod(
    val hasPaymentError: Boolean = false,
    val statusErrorKey: String? = null,
    val errorCodeKey: String? = null,
) : ParcelableBase()
