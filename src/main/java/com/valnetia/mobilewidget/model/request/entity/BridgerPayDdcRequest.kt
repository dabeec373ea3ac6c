/*
 * A module-internal serializable request body that pairs a card_id with an invoice; both are
 * required.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class BridgerPayDdcRequest(
    val card_id: String,
    val invoice: String,
)
