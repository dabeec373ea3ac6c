/*
 * Holds the settings an SDK instance is built from: access token, base URL, optional simulation
 * values, error-reporting switch and log level.
 */
package com.ixrevan.fisherman

import com.ixrevan.fisherman.impl.log.LogLevel

data class FishermanConfiguration(
    val accessToken: String,
    val baseUrl: String,
    val simulation: FishermanSimulationConfig? = null,
    val errorReportingEnabled: Boolean = true,
    val logLevel: LogLevel = LogLevel.INFO,
)
