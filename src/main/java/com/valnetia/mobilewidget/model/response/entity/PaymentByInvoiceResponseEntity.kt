/*
 * Carries the id and status decoded from a payment-by-invoice response, either possibly null.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class PaymentByInvoiceResponseEntity(
    val id: String?,
    val status: String?
)
