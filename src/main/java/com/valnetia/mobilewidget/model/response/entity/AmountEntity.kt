/*
 * Holds a monetary amount with its currency, an optional original amount, a dynamic flag and an
 * expiry, read from JSON.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * JsonNames needs this opt-in; it lets decoding also accept the snake_case keys original_amount
 * and expires_at.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@Keep
data class AmountEntity(
    val amount: String,
    @JsonNames("original_amount")
    val originalAmount: String?,
    val currency: String,
    val dynamic: Boolean?,
    @JsonNames("expires_at")
    val expiresAt: Long?,
)
