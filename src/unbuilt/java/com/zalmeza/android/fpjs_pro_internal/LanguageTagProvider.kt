/*
 * Returns the default Locale's language tag as a function of a SafeWithTimeoutProContext, which
 * neither method reads. invoke delegates to getLanguageTag, and both methods step the companion
 * counters modulo 128 and test the parity of their sums.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.Locale

internal class LanguageTagProvider : Function1<SafeWithTimeoutProContext, String> {

    companion object {
        @JvmField
        var sequence: Int = 0
        @JvmField
        var seed: Int = 1
        @JvmField
        val instance: LanguageTagProvider = LanguageTagProvider()
        init {
            // 17 is odd, so the division by zero here is never reached.
            if (17 % 2 == 0) {
                val i = 28 / 0
            }
        }
    }
    fun getLanguageTag(safeWithTimeoutProContext: SafeWithTimeoutProContext): String {
        sequence = (seed + 17) % 128
        val languageTag = Locale.getDefault().toLanguageTag()
        // An odd seed + 121 divides by zero, so the tag is returned only when seed is odd.
        val identifier = seed + 121
        sequence = identifier % 128
        if (identifier % 2 != 0) {
            val i = 92 / 0
        }
        return languageTag
    }

    override operator fun invoke(safeWithTimeoutProContext: SafeWithTimeoutProContext): String {
        seed = (sequence + 21) % 128
        val languageTag = getLanguageTag(safeWithTimeoutProContext)
        val current = sequence
        // (a and b) + (a or b) equals a + b, so next is sequence + 71, and an even sum throws.
        val next = (current and 71) + (current or 71)
        seed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return languageTag
    }
}
