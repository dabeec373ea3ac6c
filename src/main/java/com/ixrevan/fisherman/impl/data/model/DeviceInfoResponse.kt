package com.ixrevan.fisherman.impl.data.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so responses with absent keys still decode.
 */
@Serializable
internal data class DeviceInfoResponse(
    val fpKey: String? = null,
    val fpUrl: String? = null,
    val region: String? = null,
    val simulation: FishermanSimulation? = null
)
