/*
 * Sends one HTTPS request and returns its body as a RawRequestResult. performRequest wraps
 * sendRequest with the caller's hooks and decodes the bytes with the optional Codec. sendRequest
 * validates the timeouts and sets headers and an optional socket factory; for POST it connects
 * before building the body, so the body can use the server certificates. Exceptions from sending
 * or decoding end in RawRequestResult(null).
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

class SslHttpFetcher(
        private val serviceConfig: ServiceConfig,
        private val responseDecoder: Codec?,
        private val sslSocketFactory: SSLSocketFactory?,
) : RequestPerformer {
    override fun performRequest(
            request: CertificateInfoSource,
            connectTimeout: Int?,
            readTimeout: Int?,
            onBeforeGettingResponse: () -> Unit,
            onAfterGettingResponse: () -> Unit
    ): RawRequestResult {
        onBeforeGettingResponse()
        // getVersionName() serves as the URL, and the body is built by JsonBytesEncoder from the
        // request and the CertificateHolder it is given.
        val response = runCatching {
            sendRequest(
                    request.getVersionName(),
                    request.getHttpMethod(),
                    request.getHeaders(),
                    { encoder: CertificateHolder ->
                        JsonBytesEncoder(request, this).encode(encoder)
                    },
                    connectTimeout,
                    readTimeout,
            )
        }.toOutcome()
        // This runs even after a failed send, because runCatching has already caught the
        // exception.
        onAfterGettingResponse()
        val result: Outcome<RawRequestResult> = when (response) {
            is OutcomeSuccess -> {
                // The error flag is dropped, so a non-200 body is decoded and returned like a
                // normal one.
                val (bytes, _) = response.value
                runCatching {
                    val decoder = responseDecoder
                    if (decoder != null) {
                        val decoded = decoder.decode(bytes)
                        // An empty decoding result falls back to the raw response bytes.
                        if (decoded.isEmpty()) RawRequestResult(bytes) else RawRequestResult(decoded)
                    } else {
                        RawRequestResult(bytes)
                    }
                }.toOutcome()
            }

            is OutcomeFailure -> response
        }
        return result.valueOrDefault(RawRequestResult(null))
    }

    @Throws(Exception::class)
    fun sendRequest(
            url: String,
            method: HttpMethod,
            headers: Map<String, String>,
            bodyProvider: (CertificateHolder) -> ByteArray?,
            connectTimeout: Int?,
            readTimeout: Int?,
    ): Pair<ByteArray, Boolean> {
        // A null timeout keeps the default, while zero or a negative value, e.g. readTimeout = 0,
        // throws before any connection opens.
        listOf(connectTimeout, readTimeout).forEach {
            it?.let {
                if (it <= 0) throw Exception()
            }
        }
        // An http URL yields a plain HttpURLConnection, so this cast throws ClassCastException.
        val httpConnection = URL(url).openConnection() as HttpsURLConnection
        connectTimeout?.let { httpConnection.connectTimeout = it }
        readTimeout?.let { httpConnection.readTimeout = it }

        sslSocketFactory?.let(httpConnection::setSSLSocketFactory)

        headers.keys.forEach { key ->
            httpConnection.setRequestProperty(key, headers[key])
        }

        when (method) {
            HttpMethod.GetMethod -> {
                httpConnection.requestMethod = ConfigRegistry.GET_REQUEST_METHOD.value.asString()
            }

            HttpMethod.PostMethod -> {
                httpConnection.requestMethod = ConfigRegistry.POST_REQUEST_METHOD.value.asString()
                httpConnection.doOutput = true
                // The explicit connect finishes the TLS handshake, which serverCertificates needs;
                // if reading them fails, the certificates are left null.
                httpConnection.connect()

                val resp = kotlin.runCatching {
                            httpConnection.serverCertificates
                        }
                        .toOutcome()
                        .valueOrDefault(null)

                val requestBody = bodyProvider(
                        CertificateHolder(
                                certificates = resp
                        )
                )
                with(
                        DataOutputStream(
                                httpConnection.outputStream
                        )
                ) {
                    write(requestBody)
                    flush()
                }
            }
        }
        // Reading the status sends the request, and for GET this is what opens the connection.
        httpConnection.responseCode

        // Any status but 200 sets the flag. For 201 there is no error stream, so errorStream is
        // null and inputStream is read with the flag true.
        val (responseStream, isErrorStream) = if (httpConnection.responseCode != HttpURLConnection.HTTP_OK)
            (httpConnection.errorStream ?: httpConnection.inputStream) to true
        else DataInputStream(httpConnection.inputStream) to false

        // use closes the stream once readBytes has read the whole body.
        responseStream.use { stream ->
            with(stream.readBytes()) {
                return this to isErrorStream
            }
        }
    }

    companion object
}
