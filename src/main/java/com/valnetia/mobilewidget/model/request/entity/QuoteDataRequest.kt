/*
 * Serializable payload for a currency quote: source and target codes, amount as text, direction
 * and a received-amount flag, with optional methods and promo code defaulting to null.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
internal data class QuoteDataRequest(
    val currencyCodeFrom: String,
    val amount: String,
    val currencyCodeTo: String,
    val directionChange: String,
    val isReceivedAmount: Boolean,
    val paymentMethod: String? = null,
    val payoutMethod: String? = null,
    val promoCode: String? = null
)
