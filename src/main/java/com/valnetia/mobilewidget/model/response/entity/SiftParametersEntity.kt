/*
 * Serializable set of three required string values; decoding fails if any is missing.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SiftParametersEntity(
    val apiKey: String,
    val accountId: String,
    val beaconKey: String
)
