/*
 * Frames byte arrays in a salted header with a 7-byte repeating XOR key, and can pass the data
 * through an encryption step first. encode builds the frame and decode takes it apart. Both rely
 * on the layout on the class and on subtractByte and addByte, which keep the header fields in
 * 0..255 whatever the salt is. Mode 10 payloads go to transform for decryption once the XOR layer
 * is removed.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import com.google.firebase.firestore.pipeline.U
import java.lang.reflect.Method
import kotlin.random.Random

/**
 * Payload layout: [salt][3 + salt][mode + salt][padding size + salt][padding][7-byte key][data xor key].
 * Mode 10 marks data that went through the encryption step, mode 7 plain data.
 */
class PayloadCodec(
    @JvmField val source: ByteTransform,
    @JvmField val transform: ByteTransform,
    @JvmField val encrypt: Boolean,
) : Codec {
    // Strips the header and the XOR layer; mode 10 payloads are then decrypted by [transform].
    override fun decode(bs: ByteArray): ByteArray {
        // rsa stays true only for a well-formed mode 10 header, and that is the only case that
        // reaches transform.decrypt.
        var rsa = true

        val _function = bs[0]
        val version = subtractByte(bs[1], _function)
        val algorithm = subtractByte(bs[2], _function)
        val symmetricKey: ByteArray

        // Any other version or mode yields an empty array rather than an exception.
        if (version == 3 && (algorithm in listOf(7, 10))) {
            val offset2 = subtractByte(bs[3], _function)
            // Example: padding size 2 puts the key at indices 6..12 and the data at index 13
            // through the end.
            val offset = offset2 + 11
            val key = bs.copyOfRange(offset2 + 4, offset)
            val message = ByteArray(bs.size - offset)
            val start = bs.size - message.size
            for (idx in message.indices) {
                // idx % 7 repeats the key, so data of any length is covered.
                message[idx] = (bs[start + idx].toInt() xor key[idx % 7].toInt()).toByte()
            }
            symmetricKey = message
            if (algorithm != 10) {
                rsa = false
            }
        } else {
            symmetricKey = ByteArray(0)
            rsa = false
        }

        // Mode 7 and empty data return the XOR output directly. A failed decrypt also comes back
        // empty, through getOrDefault.
        if (symmetricKey.isEmpty() || !rsa) return symmetricKey

        return ResultConverter.getOrDefault(transform.decrypt(symmetricKey), ByteArray(0))
    }

    // Optionally encrypts the data, then wraps it in the salted header and a random XOR key.
    override fun encode(bs: ByteArray): ByteArray {
        val encrypt = encrypt
        val result: ByteArray?
        if (!encrypt) {
            result = bs
        } else {
            // The data is encrypted by reflectively invoking a cached method with an
            // EncryptionTask. If the invocation fails, its wrapped cause is rethrown.
            val task = EncryptionTask(bs)
            val outcome: CallResult
            try {
                val cached = ReflectionCache.lookup(-1526103662)
                outcome = ((cached ?: ReflectionCache.load(
                    812 - Gravity.getAbsoluteGravity(0, 0),
                    52 - Color.green(0),
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    -713291299,
                    "setPivotYN16904",
                    arrayOf<Class<*>>(java.lang.Long.TYPE, Function0::class.java, java.lang.Integer.TYPE, Any::class.java)
                )) as Method).invoke(null, 0L, task, 1, null) as CallResult
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val next = ByteTransform.cursor + 59
            ByteTransform.seed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            result = ResultConverter.unwrap(outcome) as ByteArray?
        }

        // A null result from the encryption step gives an empty array instead of a frame.
        if (result == null) return ByteArray(0)

        val _function = U.A().toByte()
        val padding = U.A().toByte() % 128
        val keyStart = padding + 4
        // Example: padding 2 and 5 data bytes give 18 bytes, with the header at 0..3, padding at
        // 4..5, key at 6..12 and data at 13..17.
        val symmetricKey = ByteArray(padding + 11 + result.size)
        symmetricKey[0] = _function
        // Each header field is stored as field plus salt, mod 256, so decode can subtract the salt
        // from bytes 1 to 3.
        symmetricKey[1] = addByte(_function, 3.toByte())
        symmetricKey[2] = addByte(_function, if (encrypt) 10.toByte() else 7.toByte())
        symmetricKey[3] = addByte(_function, padding.toByte())

        val message = ByteArray(padding)
        Random.nextBytes(message)
        for (i in 0 until padding) {
            symmetricKey[i + 4] = message[i]
        }

        val key = ByteArray(7)
        Random.nextBytes(key)
        for (i in 0 until 7) {
            symmetricKey[keyStart + i] = key[i]
        }

        val dataStart = padding + 11
        for (i in result.indices) {
            symmetricKey[i + dataStart] = (key[i % 7].toInt() xor result[i].toInt()).toByte()
        }

        return symmetricKey
    }

    companion object {
        /**
         * Returns (a - b) mod 256 as a value in 0..255, treating both bytes as unsigned. For
         * example, a = 2 and b = 250 give -248, which wraps to 8.
         */
        @JvmStatic
        fun subtractByte(a: Byte, b: Byte): Int {
            return (a.toInt().and(0xFF) - b.toInt().and(0xFF)).toByte().toInt().and(0xFF)
        }

        /**
         * Unsigned sum truncated to a byte. For example, salt 250 plus 3 gives 253, stored as -3,
         * and subtractByte(-3, salt) gives back 3.
         */
        @JvmStatic
        fun addByte(a: Byte, b: Byte): Byte {
            return (a.toInt().and(0xFF) + b.toInt().and(0xFF)).toByte()
        }
    }
}
