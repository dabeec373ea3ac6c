/*
 * Passes error reports to the fingerprint repository only while the configuration's
 * error-reporting flag is on; otherwise each call returns at once.
 */
package com.ixrevan.fisherman.impl.log

import com.ixrevan.fisherman.ErrorReporter
import com.ixrevan.fisherman.FishermanConfiguration
import com.ixrevan.fisherman.impl.repository.FingerprintRepository

internal class ErrorReporterImpl(
    private val configuration: FishermanConfiguration,
    private val repository: FingerprintRepository,
) : ErrorReporter {
    override suspend fun log(message: String, throwable: Throwable) {
        // The flag is read on each call rather than once at construction.
        if (!configuration.errorReportingEnabled) return
        repository.reportError(message, throwable)
    }
}
