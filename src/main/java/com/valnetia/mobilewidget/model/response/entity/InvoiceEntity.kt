/*
 * Serializable response holding a non-null invoiceId; decoding fails when that field is absent.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class InvoiceEntity(val invoiceId: String)
