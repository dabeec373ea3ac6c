/*
 * Builds an encrypted request for one captured frame. send derives a key byte and an IV from the
 * session seed through seedBytes, JPEG-encodes the bitmap and serializes the request metadata to
 * JSON. It encrypts the metadata and the image separately with ProofaceCrypto. It then packs both
 * with length prefixes and encrypts the whole block with the injected PayloadCipher before
 * Base64-encoding it.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import android.util.Size
import com.ixrevan.sns.internal.core.common.ButtonStyler
import com.ixrevan.sns.internal.core.common.SdkGlobals
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetection
import com.ixrevan.sns.internal.features.data.model.prooface.CalibrationInfo
import com.ixrevan.sns.internal.features.data.model.prooface.EncryptedPayload
import com.ixrevan.sns.internal.features.data.model.prooface.MediaType
import com.ixrevan.sns.internal.features.data.model.prooface.ProofaceRequest
import com.ixrevan.sns.internal.features.data.network.prooface.PayloadCipher
import com.ixrevan.sns.internal.features.data.network.prooface.ProofaceCrypto
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ProofaceLogger
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json

internal class ProofaceSessionSender(
    private val jsonSerializer: Json,
    private val cipher: PayloadCipher,
    private val sessionId: String,
    private var seed: String,
    private val reporter: SessionErrorReporter,
    private val metadataProvider: SessionMetadataProvider,
) {
    private val clientInfo = "msdk2 / 1.45.1 (Android ${Build.VERSION.RELEASE}) - App ${SdkGlobals.packageName} ${SdkGlobals.versionName} / ${SdkGlobals.versionCode}"

    companion object {
        /**
         * This formatter is shared for the request's dateNow, and the US locale keeps digits and
         * separators the same on every device.
         */
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }

    suspend fun send(
        bitmap: Bitmap,
        size: Size,
        calibrationKey: String,
        mediaType: MediaType
    ): Any? {
        // This local shadows the seed property: seedBytes reads the Base64 field, while this local
        // holds the derived key bytes.
        val seed = seedBytes()
        val key = seed[0]
        // getLong(0) reads the first eight bytes big-endian as the IV, so the derived seed must be
        // at least eight bytes long, and the key is only its first byte.
        val iv = ByteBuffer.wrap(seed).getLong(0)

        // The captured bitmap's dimensions go into liveImgWidth and liveImgHeight, while width and
        // height come from the separate size argument.
        val width = bitmap.width
        val height = bitmap.height

        val bitmapJpg = encodeJpeg(bitmap)

        val content = jsonSerializer.encodeToString(
            ProofaceRequest.serializer(),
            ProofaceRequest(
                clientInfo = clientInfo,
                sessionId = sessionId,
                deviceInfo = ButtonStyler.deviceInfo(),
                width = size.width,
                height = size.height,
                orientation = "user",
                dateNow = dateFormat.format(Calendar.getInstance().time),
                liveImgWidth = width,
                liveImgHeight = height,
                calibrationKey = CalibrationInfo(calibrationKey),
                mediaType = mediaType,
                metadata = metadataProvider.getMetadata()
            )
        )
        val contentBytes = content.toByteArray()

        // Checks for cancellation between the costly encryption steps, so a cancelled send throws
        // CancellationException early instead of finishing.
        currentCoroutineContext().ensureActive()
        // Metadata and image use the same key and IV, and both are encrypted again as one block
        // below.
        val encryptedContent = ProofaceCrypto.encrypt(contentBytes, 0, contentBytes.size, key, iv)
        currentCoroutineContext().ensureActive()
        val encryptedBody =
            ProofaceCrypto.encrypt(bitmapJpg.bytes, 0, bitmapJpg.bytes.size, key, iv)
        currentCoroutineContext().ensureActive()
        val payload = encryptPayload(encryptedContent, encryptedBody, seed)
        currentCoroutineContext().ensureActive()
        return EncryptedPayload(payload)
    }

    fun encryptPayload(
        content: ByteArray,
        body: ByteArray,
        seedBytes: ByteArray,
    ): String {
        // Layout: [content length][content][body length][body]
        val payload = ByteBuffer.allocate(content.size + body.size + 8).apply {
            // Eight extra bytes hold the two 4-byte big-endian lengths, so 10 content bytes and
            // 100 body bytes give a 118-byte buffer.
            putInt(content.size)
            put(content)
            putInt(body.size)
            put(body)
        }.array()

        val encrypted = cipher.encrypt(payload, seedBytes)

        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    fun encodeJpeg(bitmap: Bitmap): FaceDetection.EncodedImage {
        // Quality 92 is on the 0–100 scale, and use closes the stream after the bytes are copied
        // out.
        ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream)

            return FaceDetection.EncodedImage(
                width = bitmap.width,
                height = bitmap.height,
                bytes = stream.toByteArray()
            )
        }
    }

    fun seedBytes(): ByteArray {
        return try {
            // Takes the first eight decoded bytes as a big-endian long, and bad Base64 or too few
            // bytes throws into the catch.
            val longSeed = ByteBuffer.wrap(Base64.decode(seed, Base64.NO_WRAP)).getLong(0)
            ProofaceCrypto.keyFromSeed(longSeed)
        } catch (e: Exception) {
            ProofaceLogger.logError(e.message.orEmpty(), e)
            reporter.report(e)
            // After logging and reporting the error, a seed from System.nanoTime lets the send
            // continue.
            val nanosSeed = System.nanoTime()
            ProofaceCrypto.keyFromSeed(nanosSeed)
        }
    }
}
