/*
 * Asks the client for a fingerprint tied to a linked id and wraps the answer in a ZalmeZaResult,
 * handing back errors as a failed Result instead of throwing.
 */
package com.ixrevan.fisherman.impl.fingerprint

import com.zalmeza.android.fpjs_pro.b
import com.zalmeza.android.fpjs_pro.i
import com.ixrevan.fisherman.impl.log.TaggedLogger

internal class RealFPProvider(private val client: i) : FingerprintSource {

    private val logger = TaggedLogger("RealFPProvider")

    /**
     * runCatching turns client errors into a failure, and the outer catch does the same for
     * anything else that escapes, so callers only inspect the Result.
     */
    override suspend fun fetch(linkedId: String): Result<ZalmeZaResult> {
        logger.debugLazy { "Getting fp for linkedId: $linkedId" }
        return try {
            fetchFingerprint(linkedId)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun fetchFingerprint(
        linkedId: String,
    ): Result<ZalmeZaResult> {
        // Request the fingerprint with a 30 s timeout, leaving the tags at their default.
        return runCatching { client.b(30_000, linkedId = linkedId) }
            .map {
                ZalmeZaResult(it.b, it.a).also { result ->
                    logger.debugLazy { "Result: $result" }
                }
            }
    }
}
