/*
 * Holds a serialized amount as text together with its currency code.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PaymentMethodAmountEntity(
    val amount: String,
    val currencyCode: String
)
