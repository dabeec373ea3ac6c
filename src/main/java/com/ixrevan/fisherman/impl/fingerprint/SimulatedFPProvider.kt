/*
 * Builds fingerprint results without a client. It takes the visitor and request ids from the
 * simulation config or generates them, and returns a successful Result.
 */
package com.ixrevan.fisherman.impl.fingerprint

import com.ixrevan.fisherman.FishermanSimulationConfig
import com.ixrevan.fisherman.impl.data.model.FishermanSimulation
import com.ixrevan.fisherman.impl.log.TaggedLogger
import com.ixrevan.fisherman.impl.utils.UuidKt.generateUuid

internal class SimulatedFPProvider(
    private val config: FishermanSimulationConfig,
) : FingerprintSource {

    private val logger = TaggedLogger("SimulatedFP")

    override suspend fun fetch(linkedId: String): Result<ZalmeZaResult> {
        // A missing id gets a fresh sim-prefixed UUID on each call, so unconfigured ids change
        // between fetches; linkedId is not used.
        val vid: String = config.visitorId ?: "sim-${generateUuid()}"
        val rid: String = config.requestId ?: "sim-${generateUuid()}"
        logger.verboseLazy { "Using visitorId: $vid, requestId: $rid" }
        // The attached simulation repeats the chosen ids, marks itself enabled and passes through
        // the configured risk labels.
        return Result.success(
            ZalmeZaResult(vid, rid, simulation = FishermanSimulation(
                true,
                FishermanSimulation.Config(vid, rid, riskLabels = config.riskLabels)))
        )
    }
}
