/*
 * Holds decoded Binance fields. Either may be null, and each is read from its snake_case key or
 * from its property name.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@Keep
data class BinanceEntity(
    @JsonNames("binance_id")
    val id: String?,
    @JsonNames("internal_transaction")
    val isInternal: Boolean?
)
