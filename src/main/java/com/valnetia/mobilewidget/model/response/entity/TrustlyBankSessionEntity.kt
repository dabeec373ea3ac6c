/*
 * Holds one bank session read through kotlinx.serialization; all five fields are non-null Strings,
 * so a null value cannot be decoded into any of them.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TrustlyBankSessionEntity(
    val id: String,
    val accountName: String,
    val bankName: String,
    val accountNumber: String,
    val providerId: String,
)
