/*
 * Supplies the context's ContentResolver as a no-argument function through getContentResolver.
 * Both methods step the companion counters modulo 128, and those counters never affect the
 * returned resolver.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context

internal class ContentResolverProvider2(@JvmField val context: Context) : Function0<ContentResolver> {

    companion object {
        @JvmField
        var sequence: Int = 1
        @JvmField
        var seed: Int = 0
    }
    fun getContentResolver(): ContentResolver {
        sequence = (seed + 81) % 128
        val resolver: ContentResolver = context.contentResolver
        // (a xor b) + ((a and b) shl 1) equals a + b, so seed becomes (sequence + 39) % 128.
        seed = ((sequence xor 39) + ((sequence and 39) shl 1)) % 128
        return resolver
    }

    override operator fun invoke(): ContentResolver {
        seed = (sequence + 91) % 128
        val contentResolver = getContentResolver()
        sequence = ((seed xor 111) + ((seed and 111) shl 1)) % 128
        return contentResolver
    }
}
