/*
 * Carries pagination details for a transaction history response.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Decoding needs a pagination object, because no default is given.
 */
@Keep
@Serializable
data class TransactionHistoryMetaEntity(
    val pagination: TransactionHistoryPaginationEntity
)
