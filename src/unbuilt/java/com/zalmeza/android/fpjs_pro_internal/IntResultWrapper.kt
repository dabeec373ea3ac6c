/*
 * Converts an Outcome into a SignalResult tagged with logTag. A success becomes an Int signal, and
 * a failure becomes a SignalFailure with no value and the common error code.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.NoWhenBranchMatchedException

object IntResultWrapper {
    @JvmField
    var sequence = 0
    @JvmField
    var seed = 1
    @JvmField
    val logTag: String = ConfigRegistry.secondIntResultKey.text.resolve()

    @JvmStatic
    fun toIntResult(result: Outcome): SignalResult {
        // If seed + 91 is odd, the method throws before it looks at the result.
        val next = seed + 91
        sequence = next % 128
        if (next % 2 != 0) {
            val isSuccess = result is SuccessValue
            throw NullPointerException()
        }
        if (result is SuccessValue) {
            // The cast requires a Number, and toInt truncates fractions and wraps Long values.
            val signal = SignalSuccess((result.value as Number).toInt(), logTag)
            val current = sequence
            val step = (current xor 0x43) + ((current and 0x43) shl 1)
            seed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return signal
        }
        // Any Outcome that is neither of the two types ends in NoWhenBranchMatchedException.
        if (result !is FailureValue) {
            throw NoWhenBranchMatchedException()
        }
        // The cast throws if the error is not a Throwable, and the error is not carried into the
        // result.
        val error = result.error as Throwable
        val errorCode = ErrorTypes.Common.ErrorCode
        return SignalFailure(logTag, null, errorCode.code)
    }
}
