/*
 * Repository contract for storing a ZalmeZaResult, reporting an error and loading the
 * FingerprintMode; every call returns a Result, so failures come back as values.
 */
package com.ixrevan.fisherman.impl.repository

import com.ixrevan.fisherman.impl.fingerprint.ZalmeZaResult
import com.ixrevan.fisherman.impl.model.FingerprintMode

// Suspend functions.
internal interface FingerprintRepository {

    suspend fun saveFingerprint(zalmeZaResult: ZalmeZaResult): Result<Unit>

    suspend fun reportError(message: String, error: Throwable): Result<Unit>

    suspend fun loadFingerprint(): Result<FingerprintMode>
}
