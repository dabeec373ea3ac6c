/*
 * Serializable response carrying one non-null key string, kept through shrinking by @Keep.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CheckoutRiskKeyEntity(
    val key: String,
)
