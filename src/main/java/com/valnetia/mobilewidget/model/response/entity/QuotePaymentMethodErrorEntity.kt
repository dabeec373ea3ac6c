/*
 * Pairs a required ErrorEntity with nullable payment and payout method strings for kotlinx
 * serialization.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class QuotePaymentMethodErrorEntity(
    val paymentMethod: String?,
    val payoutMethod: String?,
    val error: ErrorEntity,
)
