/*
 * Converts an outcome into an API result tied to a stored base URL: success values become Ints,
 * and failures become a default failure that carries no error code.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResultResolver2 {
    private val baseUrl = StringTable.ResolverBaseUrl.entry.value()
    fun resolveResult(component: Outcome): ApiResult {
        return when (component) {
            is Success<*> -> {
                // Any Number is narrowed with toInt, e.g. 3.9 becomes 3, while a non-numeric value
                // throws ClassCastException.
                val intValue = (component.value as Number).toInt()
                SignalSuccess(intValue, baseUrl)
            }

            is Failure<*> -> {
                val error = component.error as Throwable
                SignalFailure(baseUrl, errorCode = null, FailureDetail.Kind.Default)
            }
        }
    }
}
