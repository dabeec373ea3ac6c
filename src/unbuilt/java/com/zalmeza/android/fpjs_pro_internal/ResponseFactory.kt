/*
 * Turns a string into a success result carrying the base URL, or into a default failure with no
 * error code when the string is null or empty.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResponseFactory {

    private val baseUrl = StringTable.ResponseBaseUrl.entry.value()

    fun createResult(s: String?): ApiResult {
        return when {
            s.isNullOrEmpty() -> SignalFailure(baseUrl, errorCode = null, FailureDetail.Kind.Default)
            else -> {
                // SdkHooks is touched twice, and only when the string has content.
                SdkHooks.touch()
                SdkHooks.touch()
                SignalSuccess(s, baseUrl)
            }
        }
    }
}
