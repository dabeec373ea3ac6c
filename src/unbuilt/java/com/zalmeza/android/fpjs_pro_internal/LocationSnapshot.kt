/*
 * Immutable location reading: an optional Location, a mock flag, provider names, a timestamp and
 * its source.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

/**
 * equals, hashCode and copy still use all five fields; only toString is replaced.
 */
data class LocationSnapshot(
    val location: Location?,
    val isMock: Boolean,
    val providers: List<String>,
    val timestamp: Long,
    val source: SnapshotSource
) {
    // Exposes no field values
    override fun toString(): String = ""
}
