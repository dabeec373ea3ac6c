/*
 * Wraps a named result with its SignalTuple data and a JSON-ready form of the paired object. Both
 * accessors advance the shared companion counters and throw when the step has the wrong parity.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

sealed class ApiResult<out T>(
    val name: String,
    pairNamespace: Any?,
    val data: SignalTuple,
) {

    /**
     * JSONObject.wrap returns null for null and for objects it cannot convert, so value falls back
     * to JSONObject.NULL and is never null.
     */
    val value: Any =
        JSONObject.wrap(pairNamespace) ?: JSONObject.NULL

    open fun resultData(): SignalTuple {
        val current = lastIndex
        // The expression equals current + 79. With lastIndex 0 the step is 79, which is odd, so
        // data is returned and index becomes 79.
        val step = (current xor 0x4f) + ((current and 0x4f) shl 1)
        index = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return data
    }

    open fun resultName(): String {
        val current = index
        val step = (current xor 0x1b) + ((current and 0x1b) shl 1)
        lastIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return name
    }

    companion object {

        var lastIndex: Int = 0
        var index: Int = 1
    }
}
