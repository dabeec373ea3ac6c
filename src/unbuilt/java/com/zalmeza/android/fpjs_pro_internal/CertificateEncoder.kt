/*
 * Turns a certificate holder's chain into a JSON signal field. With config.flagB off it returns a
 * NotEnabled failure. Otherwise encodeChain runs inside runCatching and Outcomes.fromResult wraps
 * that result. SealedSubA then becomes a success carrying the Base64 string, and SealedSubB
 * becomes a Thrown failure; both use tag.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder

object CertificateEncoder {
    val tag = Keys.CERTIFICATE_CHAIN.value.resolve()

    @JvmStatic
    fun encodeCertificateChain(holder: CertificateHolder, config: TimingConfig): JsonField {
        val tag = tag
        if (!config.flagB) {
            return SignalFailure(tag, null, SignalError.Cause.NotEnabled.code)
        }
        val pair = runCatching { holder.encodeChain() }
        val name = Outcomes.fromResult(pair)

        return when (name) {
            is SealedSubA -> SignalSuccess(name.payload as String, tag)
            is SealedSubB -> SignalFailure(tag, null, SignalError.Cause.Thrown.code)
        }
    }

    // Each encoded certificate is preceded by its length as a little-endian int;
    // the concatenation is Base64-encoded without line wrapping.
    private fun CertificateHolder.encodeChain(): String {
        // A null certificate list, entry or encoding throws here, and the runCatching in
        // encodeCertificateChain turns that into the Thrown failure.
        val chunks = certificates!!
            .map { it!!.encoded!! }
            .map { bytes -> listOf(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(bytes.size).array(), bytes) }
            .flatten()
        // The total length is summed first so the buffer fits exactly; two certificates of 10 and
        // 20 bytes give chunks of 4, 10, 4 and 20 bytes, so size is 38.
        var size = 0
        for (chunk in chunks) {
            size += chunk.size
        }
        val buffer = ByteBuffer.allocate(size)
        for (chunk in chunks) {
            buffer.put(chunk)
        }
        return Base64.encodeToString(buffer.array(), Base64.NO_WRAP)!!
    }
}
