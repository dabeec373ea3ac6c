/*
 * Serializable fee breakdown in one currency, with the network, service and total fees kept as
 * strings. When decoding, JsonNames also accepts the snake_case keys.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@Keep
data class TransactionFeesEntity(
    val currency: String,
    @JsonNames("network_fee") val networkFee: String,
    @JsonNames("service_fee") val serviceFee: String,
    @JsonNames("total_fee") val totalFee: String,
)
