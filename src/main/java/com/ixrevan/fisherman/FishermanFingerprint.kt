/*
 * Carries the visitor identifier handed back after a successful capture.
 */
package com.ixrevan.fisherman

data class FishermanFingerprint(
    val visitorId: String,
)
