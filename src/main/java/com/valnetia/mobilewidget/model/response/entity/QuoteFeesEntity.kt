/*
 * Serializable fee breakdown for a quote: network, service and total amounts are required, while
 * feeDiscount may be null.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Serializable
@Keep
data class QuoteFeesEntity(
    val networkFee: PaymentMethodAmountEntity,
    val serviceFee: PaymentMethodAmountEntity,
    val totalFee: PaymentMethodAmountEntity,
    val feeDiscount: PaymentMethodAmountEntity?
)
