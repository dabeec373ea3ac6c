/*
 * Turns any Throwable into an UnknownError whose message holds a fixed support notice, the
 * throwable's toString, and its stack frames, each formatted by StackTraceFormatter.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.UnknownError

internal object ErrorFormatter {
    fun toUnknownError(error: Throwable): UnknownError {
        val message = buildString {
            appendLine("Internal unexpected error occurred. Please contact support.")
            appendLine(error.toString())
            // If reading the stack trace throws, the trace part is an empty line; null frames are
            // dropped.
            appendLine(
                runCatching(error::getStackTrace)
                    .getOrNull().orEmpty()
                    .filterNotNull()
                    .joinToString(separator = "\n", transform = StackTraceFormatter)
            )
        }
        return UnknownError(message = message)
    }

}
