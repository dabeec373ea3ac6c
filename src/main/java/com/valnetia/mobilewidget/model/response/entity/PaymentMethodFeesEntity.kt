/*
 * Pairs a fee amount kept as text with the isPercent boolean flag.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PaymentMethodFeesEntity(
    val amount: String,
    val isPercent: Boolean
)
