/*
 * Describes one payment detail decoded from JSON: id, name, type, an optional value, an optional
 * flag, a length limit and an options map.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * maxLength also decodes from the JSON key max_length, besides maxLength.
 */
@Serializable
@Keep
internal data class PaymentDetailsEntity(
    val id: String,
    val name: String,
    val type: String,
    val value: String?,
    val optional: Boolean,
    @JsonNames("max_length") val maxLength: Int?,
    val options: Map<String, String>?
)
