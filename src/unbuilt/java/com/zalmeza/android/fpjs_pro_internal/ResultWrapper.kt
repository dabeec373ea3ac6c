/*
 * Maps an Outcome to a SignalResult tagged with the string resolved from
 * ConfigRegistry.intResultKey. Success values are cast to Number and truncated to Int, and
 * failures become a SignalFailure with no value and the common error code.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Converts an integer [Outcome] into a [SignalResult].
 */
internal object ResultWrapper {
    @JvmField
    val logTag: String = ConfigRegistry.intResultKey.text.resolve()

    init {
        // 1 xor 0x65 is 100 and (1 and 0x65) shl 1 is 2, giving 102, which is even, so this never
        // throws.
        if (((1 xor 0x65) + ((1 and 0x65) shl 1)) % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun toResult(result: Outcome): SignalResult {
        // With no else branch, this when expression compiles only because SuccessValue and
        // FailureValue cover every Outcome.
        return when (result) {
            is SuccessValue -> SignalSuccess(
                (result.value as Number).toInt(),
                logTag
            )

            is FailureValue -> {
                val error = result.error as Throwable
                val errorCode = ErrorTypes.Common.ErrorCode
                SignalFailure(
                    logTag,
                    null,
                    errorCode.code
                )
            }
        }
    }
}
