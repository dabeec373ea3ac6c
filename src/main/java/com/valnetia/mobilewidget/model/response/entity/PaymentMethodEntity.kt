/*
 * Serializable payment method record whose minimum and maximum bounds reuse the
 * amount-and-currency type, whose fees use the fee type, and whose labels hold label entities.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PaymentMethodEntity(
    val paymentMethod: String,
    val displayName: String,
    val icon: String,
    val iconUrl: String,
    val minAmount: PaymentMethodAmountEntity,
    val maxAmount: PaymentMethodAmountEntity,
    val fees: PaymentMethodFeesEntity,
    val labels: List<LabelEntity>
)
