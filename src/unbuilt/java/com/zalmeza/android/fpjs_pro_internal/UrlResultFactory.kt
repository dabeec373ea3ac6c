/*
 * Wraps a non-empty string in a success result with a base URL read once from the string table; a
 * null or empty string yields a default failure with no error code.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object UrlResultFactory {
    private val baseUrl = StringTable.UrlResultBaseUrl.entry.value()
    fun createResult(s: String?): ApiResult {
        return when {
            s.isNullOrEmpty() -> SignalFailure(baseUrl, errorCode = null, FailureDetail.Kind.Default)
            else -> SignalSuccess(s, baseUrl)
        }
    }
}
