/*
 * Deserializable response carrying a request id plus a one-time token that may be null.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RequestIdEntity(
    val requestId: String,
    val oneTimeToken: String?
)
