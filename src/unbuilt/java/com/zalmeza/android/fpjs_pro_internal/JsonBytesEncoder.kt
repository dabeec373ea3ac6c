/*
 * Turns a CertificateHolder into bytes. source parses it into a payload, and the payload is
 * wrapped in a JSONObject and written compactly as UTF-8. The bytes then go through the settings'
 * encoder when one is present.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

internal class JsonBytesEncoder(
    @JvmField val source: CertificateInfoSource,
    @JvmField val settings: SslHttpFetcher
): (CertificateHolder) -> ByteArray {

    fun encode(ct: CertificateHolder): ByteArray {
        val payload = source.parseCertificates(ct)
        val json = JSONObject(payload)
        val settings = this.settings
        // The cast throws ClassCastException unless settings.logger is a SilentLogger.
        val logger = settings.logger as SilentLogger
        json.toString(2)
        val bytes = json.toString().toByteArray(Charsets.UTF_8)
        // With no encoder, the raw JSON bytes are returned.
        return settings.encoder?.encode(bytes) ?: bytes
    }

    override operator fun invoke(ct1: CertificateHolder): ByteArray =
        encode(ct1)
}
