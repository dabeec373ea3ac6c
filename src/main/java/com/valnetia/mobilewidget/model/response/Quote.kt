/*
 * Describes a quote between two currency codes: the requested amount, results and errors per
 * payment method, the direction, and the promo code outcome.
 */
package com.valnetia.mobilewidget.model.response

import com.valnetia.mobilewidget.model.request.QuoteDirection

data class Quote(
    val id: String,

    val currencyCodeTo: String,

    val requestedAmount: PaymentMethodAmount,

    val currencyCodeFrom: String,

    val paymentMethods: List<QuotePaymentMethod>,

    val paymentMethodErrors: List<QuotePaymentMethodError>?,

    val requestedAmountType: QuoteDirection,

    val direction: QuoteDirection,

    val promoCode: PromoCode?,

    val promoCodeError: PromoCodeError?
)
