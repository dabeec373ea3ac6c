/*
 * Turns a fingerprint mode into a fingerprint source and fetches a result through it.
 * getFingerprint first lets a configured simulation override the requested mode. It then reuses
 * the cached source if that source was built for an equal mode. Otherwise it builds a new source
 * and replaces the single cache entry.
 */
package com.ixrevan.fisherman.impl.provider

import com.ixrevan.fisherman.FishermanConfiguration
import com.ixrevan.fisherman.impl.fingerprint.DisabledFingerprintSource
import com.ixrevan.fisherman.impl.fingerprint.FingerprintFactory
import com.ixrevan.fisherman.impl.fingerprint.FingerprintSource
import com.ixrevan.fisherman.impl.fingerprint.SimulatedFPProvider
import com.ixrevan.fisherman.impl.fingerprint.ZalmeZaResult
import com.ixrevan.fisherman.impl.log.TaggedLogger
import com.ixrevan.fisherman.impl.model.FingerprintMode

/**
 * Provides the fingerprint, reusing the provider created for the last mode.
 */
internal class FingerprintProvider(
    private val configuration: FishermanConfiguration,
    private val fingerprintFactory: FingerprintFactory,
) {
    private var cacheItem: WrapperCacheItem? = null
    private val logger = TaggedLogger("FPProvider")

    /**
     * Any non-null simulation config wins over the given mode, even Disabled or Real; with none,
     * the mode passes through unchanged.
     */
    fun applySimulation(mode: FingerprintMode): FingerprintMode {
        return configuration.simulation?.let { config ->
            logger.verboseLazy { "Simulation config provided: $config" }
            FingerprintMode.Simulated(config)
        } ?: mode
    }

    fun createProvider(mode: FingerprintMode): FingerprintSource {
        logger.debug("Creating fp provider")
        return when (mode) {
            is FingerprintMode.Real -> {
                logger.debug("Real provider created")
                fingerprintFactory.create(mode)
            }
            is FingerprintMode.Simulated -> {
                logger.debug("Simulated provider created")
                SimulatedFPProvider(mode.simulationConfig)
            }
            FingerprintMode.Disabled -> {
                logger.debug("Disabled provider created")
                DisabledFingerprintSource()
            }
        }
    }

    suspend fun getFingerprint(mode: FingerprintMode, secretToken: String): Result<ZalmeZaResult> = run {
        logger.debug("Getting FP")
        val mode = applySimulation(mode)
        // Only one entry is kept, so alternating calls with modes A and B rebuild a source every
        // time, because each miss overwrites the entry.
        val wrapper = cacheItem?.getWrapperFor(mode) ?: createProvider(mode).also {
            cacheItem = WrapperCacheItem(mode, it)
        }
        // Failures are logged and returned, not thrown, and the cache entry stays, so the next
        // call retries with the same source.
        wrapper.fetch(secretToken)
            .onFailure { logger.debug("Failed to get fp", it) }
    }
}
