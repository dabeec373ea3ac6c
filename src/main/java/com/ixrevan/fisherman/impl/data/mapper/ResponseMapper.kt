/*
 * Converts a possibly null device-info response into a FingerprintMode: simulated, real with a URL
 * or region endpoint, or Disabled when required fields are missing.
 */
package com.ixrevan.fisherman.impl.data.mapper

import com.ixrevan.fisherman.FishermanSimulationConfig
import com.ixrevan.fisherman.impl.data.model.DeviceInfoResponse
import com.ixrevan.fisherman.impl.model.FingerprintMode

internal class ResponseMapper {
    // Simulation wins when enabled and configured; otherwise a non-blank key plus a non-blank URL or region is required.
    fun map(r: DeviceInfoResponse?): FingerprintMode = r?.let {
        val config = r.simulation?.config
        // Only an explicit true enables simulation, so a null flag falls through to the key checks
        // even when a config exists.
        if (r.simulation?.enabled == true && config != null) {
            FingerprintMode.Simulated(
                simulationConfig = FishermanSimulationConfig(
                    visitorId = config.visitorId,
                    requestId = config.requestId,
                    riskLabels = config.riskLabels
                )
            )
        } else r.fpKey?.takeIf { it.isNotBlank() }?.let { key ->
            (r.fpUrl?.takeIf { it.isNotBlank() })?.let { url ->
                FingerprintMode.Real(key, FingerprintMode.Real.Endpoint.Url(url))
            } ?: r.region?.takeIf { it.isNotBlank() }?.let { region ->
                FingerprintMode.Real(key, FingerprintMode.Real.Endpoint.Region(region))
            } ?: FingerprintMode.Disabled
        } ?: FingerprintMode.Disabled
    } ?: FingerprintMode.Disabled
}
