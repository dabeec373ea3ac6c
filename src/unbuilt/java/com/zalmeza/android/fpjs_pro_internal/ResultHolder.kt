/*
 * Wraps a NativeBridge. getResult reads it back from a holder while stepping the companion
 * counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal

/** Holds the [NativeBridge] from which the status code is read.
 */

class ResultHolder(val result: NativeBridge) {

        companion object Companion {
        var callCounter = 0
        var nextCounter = 1

        fun getResult(e: ResultHolder): NativeBridge {
            val s = callCounter
                    // (s xor 93) + 2 * (s and 93) equals s + 93; with callCounter 0, z is 93,
                    // which is odd, so the bridge is returned.
                    val x = s xor 93
                    val y = s and 93
                    val z = x + (y shl 1)
                    nextCounter = z % 128

            val out = e.result
            if (z % 2 == 0) {
                throw NullPointerException()
            }

            nextCounter = (s + 25) % 128
            return out
        }
    }

}
