/*
 * Serializable body for deleting a payment by invoice, whose reason defaults to a user-initiated
 * value.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class DeletePaymentByInvoiceRequestData(
    val reason: String = "initiatedByUser"
)
