/*
 * Describes how a fingerprint is obtained: disabled, real with a key and a region or URL endpoint,
 * or simulated from a config.
 */
package com.ixrevan.fisherman.impl.model

import com.ixrevan.fisherman.FishermanSimulationConfig

/**
 * Data types compare by value, which the provider cache uses to reuse sources.
 */
internal sealed interface FingerprintMode {
    data object Disabled : FingerprintMode
    data class Real(val fpKey: String, val endpoint: Endpoint) : FingerprintMode {
        sealed interface Endpoint {
            data class Region(val region: String) : Endpoint
            data class Url(val url: String) : Endpoint
        }
    }
    data class Simulated(val simulationConfig: FishermanSimulationConfig) : FingerprintMode
}
