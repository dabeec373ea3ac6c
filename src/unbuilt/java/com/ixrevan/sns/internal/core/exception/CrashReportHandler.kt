package com.ixrevan.sns.internal.core.exception

import com.ixrevan.sns.internal.log.LogManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Custom uncaught exception handler to fetch application errors and handle.
 */
internal class CrashReportHandler(
    private val exceptionFilter: ExceptionFilter,
    private val reporters: List<CrashHandler>,
    private val messageProvider: (suspend () -> String?)?,
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : Thread.UncaughtExceptionHandler {

    /**
     * It is needed to define an override method uncaughtException to intercept
     * the exception. Every time when exception occurs, that method will be invoked.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        LogManager.i(TAG, "Got exception", throwable)
        try {
            // Only exceptions matched by the filter are reported. All others are just logged.
            if (exceptionFilter.matchesClassName(throwable)) {
                reportCrash(thread, throwable)
            } else {
                LogManager.i(TAG, "Ignoring host application's exceptions")
            }
        } catch (e2: Exception) {
            LogManager.e(TAG, "Error while sending crash report", e2)
        } finally {
            // Runs in finally, so the previous handler always receives the exception, even when
            // filtering or reporting throws.
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun reportCrash(thread: Thread, throwable: Throwable) {
        // Blocks the crashing thread until all reporters are done or the timeout expires
        runBlocking(dispatcher) {
            // The message provider and all reporters share one 4000 ms budget. On expiry, the
            // unfinished reporters are cancelled, the result is null, and the crashing thread
            // continues.
            kotlinx.coroutines.withTimeoutOrNull(CRASH_REPORTING_TIMEOUT_MILLIS.toLong()) {
                val message = messageProvider?.invoke()
                reporters.map {
                    async {
                        // Catching here keeps one failing reporter from cancelling its siblings
                        // through awaitAll.
                        try {
                            it.handle(thread, throwable, message)
                        } catch (e: Exception) {
                            LogManager.e(TAG, "Reporter failed", e)
                        }
                    }
                }.awaitAll()
            }
        }
    }

    companion object {
        private const val TAG = "SNSUncaughtExceptionHandler"
        private const val CRASH_REPORTING_TIMEOUT_MILLIS = 4 * 1000
    }
}
