/*
 * Holds one transaction history record decoded from a serialized response.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field is a non-null String with no default, so decoding fails if any is missing or null.
 */
@Keep
@Serializable
data class TransactionHistoryDataEntity(
    val invoice: String,
    val amountToFormatted: String,
    val amountFromFormatted: String,
    val status: String,
    val createdAt: String,
    val flow: String,
)
