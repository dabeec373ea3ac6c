/*
 * Closed set of two request methods that SslHttpFetcher branches on.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class HttpMethod {
    object GetMethod : HttpMethod()

    object PostMethod : HttpMethod()
}
