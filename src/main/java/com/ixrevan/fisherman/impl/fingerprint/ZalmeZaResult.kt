/*
 * Ids from a fingerprint fetch; simulated fetches also attach their simulation data.
 */
package com.ixrevan.fisherman.impl.fingerprint

import com.ixrevan.fisherman.impl.data.model.FishermanSimulation

internal data class ZalmeZaResult(
    val visitorId: String,
    val requestId: String,
    val simulation: FishermanSimulation? = null,
)
