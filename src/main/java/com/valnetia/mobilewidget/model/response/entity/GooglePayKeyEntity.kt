/*
 * Holds a public key and its expiry, both kept as raw strings and visible only within the module.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Keep
@Serializable
internal data class GooglePayKeyEntity(
    @JsonNames("public_key")
    val key: String,
    @JsonNames("expires_at")
    val expiresAt: String
)
