/*
 * Holds one source with the mode it was built for, returning it only for an equal mode.
 */
package com.ixrevan.fisherman.impl.provider

import com.ixrevan.fisherman.impl.fingerprint.FingerprintSource
import com.ixrevan.fisherman.impl.model.FingerprintMode

internal data class WrapperCacheItem(
    val key: FingerprintMode,
    val wrapper: FingerprintSource,
) {

    fun getWrapperFor(mode: FingerprintMode): FingerprintSource? = if (key == mode) wrapper else null
}
