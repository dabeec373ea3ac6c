/*
 * Wraps iframe code decoded from the iframe_code or iFrame key. The value cannot be null.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@Keep
data class BridgerPayDdcIFrameEntity(
    @JsonNames("iframe_code")
    val iFrame: String
)
