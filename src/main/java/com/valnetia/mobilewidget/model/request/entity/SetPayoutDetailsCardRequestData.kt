/*
 * Serializable request data naming the card by its identifier string.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class SetPayoutDetailsCardRequestData(
    val cardId: String,
)
