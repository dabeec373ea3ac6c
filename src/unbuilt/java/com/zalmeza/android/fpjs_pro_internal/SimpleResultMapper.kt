/*
 * Wraps an optional list of values as an ApiResult under the SIMPLE_RESULT key.
 */
package com.zalmeza.android.fpjs_pro_internal

object SimpleResultMapper {
    private val RESULT_KEY = ConfigRegistry.SIMPLE_RESULT.key.asString()

    fun mapResult(async: Option<List<Any?>, Throwable>): ApiResult {
        return when (async) {
            is Some -> SignalSuccess(value2 = async.data, name2 = RESULT_KEY)
            is None -> SignalFailure(
                RESULT_KEY,
                null,
                if (async.error is ProviderException || async.error.cause is ProviderException) {
                    // Only the error and its direct cause are checked, so a ProviderException
                    // nested two levels deep maps to the default kind.
                    SignalError.Kind.ErrorCode
                } else {
                    SignalError.Kind.DefaultErrorKind
                },
            )
        }
    }
}
