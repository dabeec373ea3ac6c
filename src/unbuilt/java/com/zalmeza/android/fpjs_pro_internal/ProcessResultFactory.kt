/*
 * Wraps a string in a success result tied to a base URL read once from the string table, or
 * returns a default failure with no error code when the string is null or empty.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ProcessResultFactory {
    private val baseUrl = StringTable.ProcessResultBaseUrl.entry.value()
    fun createResult(s: String?): ApiResult {
        return when {
            s.isNullOrEmpty() -> {
                // The hook is pinged twice, and only on the failure path.
                HookRegistry.Entry.ping()
                HookRegistry.Entry.ping()
                SignalFailure(baseUrl, errorCode = null, FailureDetail.Kind.Default)
            }
            else -> SignalSuccess(s, baseUrl)
        }
    }
}
