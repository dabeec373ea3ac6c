/*
 * Holds a nullable processor id, decoded from the key id or, through JsonNames, the alternate key
 * payment_processor_id.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@Keep
data class PaymentProcessorEntity(
    @JsonNames("payment_processor_id")
    val id: String?
)
