/*
 * Decoded customer record: externalId and email are non-null, while address, phone and name accept
 * null.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TrustlyCustomerEntity(
    val externalId: Int,
    val email: String,
    val address: String?,
    val phone: String?,
    val name: String?,
)
