/*
 * Single-method payment-initiation callback; @Keep preserves it through code shrinking.
 */
package com.valnetia.mobilewidget

import androidx.annotation.Keep

@Keep
interface PaymentInitiatedListener {
    fun onPaymentInitiated()
}
