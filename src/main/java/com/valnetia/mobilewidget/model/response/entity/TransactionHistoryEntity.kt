/*
 * The top-level transaction history response: a page of records plus its metadata.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Internal, so only this module can use the full response.
 */
@Keep
@Serializable
internal data class TransactionHistoryEntity(
    val data: List<TransactionHistoryDataEntity>,
    val meta: TransactionHistoryMetaEntity
)
