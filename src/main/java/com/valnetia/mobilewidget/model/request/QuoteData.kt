package com.valnetia.mobilewidget.model.request

import androidx.annotation.Keep

/**
 * Quote data
 *
 * @property currencyCodeFrom The from currency code
 * @property amount The amount of the transfer
 * @property currencyCodeTo The to currency code
 * @property directionChange Which side is the source for the quoting amount, from or to
 * @property isReceivedAmount Whether the amount is the received amount
 * @property paymentMethod The payment method which should be used for the operation.
 * @property payoutMethod The payout method which should be used for the operation.
 * @property promoCode Promo code for the operation.
 */
@Keep
data class QuoteData (
    val currencyCodeFrom: String,
    val amount: String,
    val currencyCodeTo: String,
    val directionChange: QuoteDirection,
    val isReceivedAmount: Boolean = false,
    val paymentMethod: String? = null,
    val payoutMethod: String? = null,
    val promoCode: String? = null,
)
