/*
 * Maps a seed string to an integer in a given range, always the same for the same seed and range,
 * by hashing the seed and reducing the sum of the digest's bytes.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.security.MessageDigest

internal class SeededBucketPicker(
    private val seed: String,
    private val range: IntRange
) : () -> Int {

    fun pickBucket(): Int {
        // An empty range throws IllegalArgumentException before any hashing, so the size below is
        // never 0.
        require(range.isEmpty().not())
        val instance = MessageDigest.getInstance(StringTable.DigestAlgorithm.entry.value())
        val bytes = instance.digest(seed.toByteArray())
        var sum = 0
        // Kotlin bytes are signed, so each adds -128 to 127 and the sum can be negative.
        for (b in bytes) {
            sum += b.toInt()
        }
        val size = if (range.isEmpty()) 0 else range.last - range.first + 1
        // floorMod keeps the offset within 0 until size even for a negative sum; e.g. a sum of -7
        // over 10..14 gives floorMod(-7, 5) = 3, so 13.
        return Math.floorMod(sum, size) + range.first
    }

    override operator fun invoke(): Int = pickBucket()
}
