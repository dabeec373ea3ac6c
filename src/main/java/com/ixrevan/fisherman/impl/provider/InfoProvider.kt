/*
 * Loads the fingerprint mode from the repository once and caches it. A lock-free fast path returns
 * a stored mode, and the mutex makes concurrent first calls share a single load.
 */
package com.ixrevan.fisherman.impl.provider

import com.ixrevan.fisherman.exception.FishermanInitializationException
import com.ixrevan.fisherman.impl.log.TaggedLogger
import com.ixrevan.fisherman.impl.model.FingerprintMode
import com.ixrevan.fisherman.impl.repository.FingerprintRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class InfoProvider(
    private val repository: FingerprintRepository,
) {
    private var info: FingerprintMode? = null
    private val logger = TaggedLogger("InfoProvider")
    private val mutex = Mutex()

    suspend fun getInfo(): Result<FingerprintMode> = run {
        logger.debug("Getting info")
        info?.let {
            logger.debug("Info already fetched, returning")
            logger.verboseLazy { "Info: $it" }
            return Result.success(it)
        }

        return mutex.withLock {
            // Rechecked under the lock because another coroutine may have stored the mode while
            // this one waited.
            info?.let {
                return Result.success(it)
            }
            repository.loadFingerprint()
                .onSuccess { info = it }
                .onFailure { logger.debug("Failed to get info", it) }
                .recoverCatching {
                    throw FishermanInitializationException(it)
                }
        }
    }
}
