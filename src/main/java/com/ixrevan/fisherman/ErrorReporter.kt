/*
 * Contract for reporting a message with its throwable from a coroutine.
 */
package com.ixrevan.fisherman

/**
 * log is a suspending call.
 */
interface ErrorReporter {
    suspend fun log(message: String, throwable: Throwable)
}
