/*
 * Serializable crypto network id and name; both keys are required when decoding.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class CryptoNetworkEntity(
    val id: String,
    val name: String,
)
