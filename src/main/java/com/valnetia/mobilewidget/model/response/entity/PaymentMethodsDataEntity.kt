/*
 * Holds the payment methods list that kotlinx.serialization decodes from a response's data field.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PaymentMethodsDataEntity(val data: List<PaymentMethodEntity>)
