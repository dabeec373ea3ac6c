package com.ixrevan.fisherman.impl.data.model

import kotlinx.serialization.Serializable

/**
 * fpSimulation has no default, so it must be passed explicitly, even as null.
 */
@Serializable
internal data class DeviceInfoRequest(
    val fpRequestId: String,
    val fpSimulation: FishermanSimulation?
)
