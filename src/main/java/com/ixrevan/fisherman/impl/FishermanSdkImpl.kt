/*
 * Implements capture as a fixed pipeline on the injected dispatcher. It checks the released flag,
 * fetches info, asks the fingerprint provider for a result using that info and the linked id,
 * saves the result through the repository, and returns its visitor id. A failure at any stage
 * becomes a typed FishermanError result instead of a thrown exception. close sets the released
 * flag and cancels the scope, which error reporting also launches into.
 */
package com.ixrevan.fisherman.impl

import com.ixrevan.fisherman.ErrorReporter
import com.ixrevan.fisherman.FishermanConfiguration
import com.ixrevan.fisherman.FishermanError
import com.ixrevan.fisherman.FishermanFingerprint
import com.ixrevan.fisherman.FishermanResult
import com.ixrevan.fisherman.FishermanSDK
import com.ixrevan.fisherman.exception.FishermanClosedException
import com.ixrevan.fisherman.impl.log.TaggedLogger
import com.ixrevan.fisherman.impl.provider.FingerprintProvider
import com.ixrevan.fisherman.impl.provider.InfoProvider
import com.ixrevan.fisherman.impl.repository.FingerprintRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FishermanSdkImpl(
    private val configuration: FishermanConfiguration,
    private val repository: FingerprintRepository,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val infoProvider: InfoProvider,
    private val fingerprintProvider: FingerprintProvider,
    private val errorReporter: ErrorReporter,
) : FishermanSDK {

    private val logger = TaggedLogger("Main")
    /**
     * Set by close and checked at the start of each capture, so later calls return Closed without
     * doing any work.
     */
    private var released = false

    init {
        logger.debug("FishermanSDK created")

        // Only the first 12 characters of the token are logged; a shorter token is printed whole.
        logger.verboseLazy {
            """
                Configuration:
                Token: ${configuration.accessToken.take(12)}...
                Base Url: ${configuration.baseUrl}
                Simulation: ${configuration.simulation}
            """.trimIndent()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun capture(
        linkedId: String,
    ): FishermanResult<FishermanFingerprint> = withContext(dispatcher) {
        logger.error("Collecting FP, linkedId: $linkedId")

        if (released) {
            logger.info("FishermanSDK instance is released, aborting")
            return@withContext FishermanResult.Err(
                FishermanError.Closed(FishermanClosedException())
            )
        }

        // The onFailure lambda returns from withContext, so getOrThrow is reached only on success.
        val info = infoProvider.getInfo().onFailure { error ->
            logError("Error during calling info", error)
            return@withContext FishermanResult.Err(
                FishermanError.InitializationFailure(error)
            )
        }.getOrThrow()

        // Turns exceptions thrown by getFingerprint into a failed Result, so they take the same
        // path as failures the provider returns.
        val fpResult = try {
            fingerprintProvider.getFingerprint(info, linkedId)
                .onFailure { error ->
                    logError("Error during calling fp sdk", error)
                }
        } catch (ex: Throwable) {
            Result.failure(ex)
        }

        // Both a failed fingerprint and a failed save end here as FingerprintFailure; the
        // fingerprint is returned only after the save succeeds.
        val fingerprint = runCatching {
            fpResult
                .getOrThrow()
                .also {
                    logger.debug("Sending fp result")
                    logger.verboseLazy { "Result $it" }

                    repository
                        .saveFingerprint(it)
                        .onFailure { error ->
                            logError("Error during sending fp result", error)
                        }
                        .getOrThrow()
                }
        }.getOrElse { error ->
            logger.error("FP collection error", error)
            return@withContext FishermanResult.Err(FishermanError.FingerprintFailure(error))
        }

        logger.error("Fp collected successfully")

        FishermanResult.Ok(
            data = FishermanFingerprint(
                visitorId = fingerprint.visitorId,
            )
        )
    }

    override fun close() {
        logger.error("Releasing FishermanSDK instance")

        if (!released) {
            released = true
            // Cancelling the scope also cancels pending error-report jobs. The flag check makes
            // repeated close calls do nothing.
            scope.cancel(CancellationException("Fisherman SDK closed", null))
            logger.error("FishermanSDK instance released")
        }
    }

    private fun logError(message: String, throwable: Throwable) {
        // Unconfined runs the job on the calling thread until it first suspends, so capture goes
        // on while the report is sent.
        scope.launch(Dispatchers.Unconfined) {
            logger.warn(message, throwable)
            errorReporter.log(message, throwable)
        }
    }
}
