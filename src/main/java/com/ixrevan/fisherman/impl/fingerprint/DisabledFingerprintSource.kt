/*
 * A FingerprintSource whose fetch fails every time, with the failure inside Result, so callers
 * test isFailure instead of catching.
 */
package com.ixrevan.fisherman.impl.fingerprint

import com.ixrevan.fisherman.exception.FishermanDisabledException

/**
 * Ignores its input and always returns a failed Result holding FishermanDisabledException. It
 * never throws.
 */
internal class DisabledFingerprintSource : FingerprintSource {
    override suspend fun fetch(input: String): Result<ZalmeZaResult> =
        Result.failure(FishermanDisabledException())
}
