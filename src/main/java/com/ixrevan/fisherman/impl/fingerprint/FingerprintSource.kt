/*
 * Contract that maps an input string to a ZalmeZaResult, wrapping failure in Result.
 */
package com.ixrevan.fisherman.impl.fingerprint

/**
 * fetch is a suspending call, so callers need a coroutine.
 */
internal interface FingerprintSource {
    suspend fun fetch(input: String): Result<ZalmeZaResult>
}
