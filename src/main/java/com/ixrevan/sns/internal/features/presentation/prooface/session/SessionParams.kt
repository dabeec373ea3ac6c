/*
 * Bundles a session's key, calibration switch and required fragment count.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

internal data class SessionParams(
    val sessionKey: String,
    val calibrationEnabled: Boolean,
    val requiredFragments: Int,
)
