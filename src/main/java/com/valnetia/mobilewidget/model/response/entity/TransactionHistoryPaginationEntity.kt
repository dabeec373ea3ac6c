/*
 * Paging metadata decoded with kotlinx.serialization: current page, page size and total.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class TransactionHistoryPaginationEntity(
    val page: Int,
    val pageSize: Int,
    val total: Int
)
