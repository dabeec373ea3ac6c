/*
 * Holds one currency quote as decoded from a response, with the requested amount and type, payment
 * and payout method lists with their errors, and the promo code result.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinkers from removing or renaming the class, and no property has a default, so
 * a missing non-null field makes decoding fail.
 */
@Keep
@Serializable
data class QuoteEntity(
    val id: String,
    val currencyCodeTo: String,
    val currencyCodeFrom: String,
    val requestedAmount: PaymentMethodAmountEntity,
    val paymentMethods: List<QuotePaymentMethodEntity>?,
    val payoutMethods: List<QuotePaymentMethodEntity>?,
    val paymentMethodErrors: List<QuotePaymentMethodErrorEntity>?,
    val payoutMethodErrors: List<QuotePaymentMethodErrorEntity>?,
    val requestedAmountType: String,
    val promoCodeError: PromoCodeErrorEntity?,
    val promoCode: PromoCodeEntity?,
)
