/*
 * Optional visitor, request and risk-label values held in the configuration's simulation field.
 */
package com.ixrevan.fisherman

data class FishermanSimulationConfig(
    val visitorId: String?,
    val requestId: String?,
    val riskLabels: List<String>? = null,
)
