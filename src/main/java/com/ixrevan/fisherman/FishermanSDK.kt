/*
 * Public contract: a suspending capture tied to a linked id, plus close.
 */
package com.ixrevan.fisherman

interface FishermanSDK {

    suspend fun capture(linkedId: String): FishermanResult<FishermanFingerprint>

    fun close()

    companion object
}
