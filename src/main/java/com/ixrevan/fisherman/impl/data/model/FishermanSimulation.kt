/*
 * Serializable simulation data: an enabled flag and an optional Config of visitor id, request id
 * and risk labels, stored under the serial name conf.
 */
package com.ixrevan.fisherman.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode as null.
 */
@Serializable
data class FishermanSimulation(
    val enabled: Boolean? = null,
    @SerialName("conf")
    val config: Config? = null,
) {

    @Serializable
    data class Config(
        val visitorId: String? = null,
        val requestId: String? = null,
        val riskLabels: List<String>? = null,
    )
}
