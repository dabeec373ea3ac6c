/*
 * OkHttp interceptor that rewrites each request's origin when a base URL is configured. A
 * malformed property value makes toHttpUrl throw while the interceptor is being built, not during
 * a request.
 */
package com.valnetia.mobilewidget.api.interceptor

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points every host the widget's client calls (the per-environment hosts, placeholder `*.example`
 * ones included, and ipinfo.io) at one base URL, e.g. the replacement backend on this machine. The
 * base URL is read from the system property [PROPERTY] when the client is built; without it
 * requests keep their hosts. Scheme, host and port are replaced, the path and query are kept.
 */
class LocalBackendInterceptor(
    private val baseUrl: HttpUrl? = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl(),
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = baseUrl ?: return chain.proceed(request)
        // Example: a base with scheme http, host localhost and port 8080 turns an https request
        // for /v1/q?a=1 into http on localhost:8080 with the same /v1/q?a=1; any path in the base
        // itself is dropped.
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PROPERTY = "valnetia.backend.url"
    }
}
