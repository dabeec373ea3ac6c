/*
 * Carries a Trustly payment session decoded with kotlinx.serialization, where notificationUrl,
 * transactionId and authToken may hold null but the other fields, including the nested customer,
 * may not.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TrustlySessionEntity(
    val merchantId: String,
    val accessId: String,
    val paymentType: String,
    val currency: String,
    val customer: TrustlyCustomerEntity,
    val merchantReference: String,
    val requestSignature: String,
    val notificationUrl: String?,
    val transactionId: String?,
    val authToken: String?,
)
