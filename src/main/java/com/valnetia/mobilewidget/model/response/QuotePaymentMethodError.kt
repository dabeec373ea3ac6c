/*
 * Pairs a payment method string with the QuoteError recorded for it.
 */
package com.valnetia.mobilewidget.model.response

data class QuotePaymentMethodError(val paymentMethod: String, val error: QuoteError)
