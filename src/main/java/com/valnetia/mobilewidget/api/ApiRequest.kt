package com.valnetia.mobilewidget.api

import okhttp3.RequestBody

/**
 * Kotlin callers build an [ApiRequest] with named arguments. A null authorization or body is not
 * sent; device and locale headers are always sent.
 */
fun ApiRequest(
    url: String,
    httpMethod: HttpMethod,
    authorization: String? = null,
    body: RequestBody? = null,
): ApiRequest = ApiRequest(url, httpMethod, authorization, body, 0)
