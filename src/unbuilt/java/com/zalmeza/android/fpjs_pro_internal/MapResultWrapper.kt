/*
 * Converts an Outcome that holds a list of StringPair into a SignalResult. A success becomes a
 * SignalSuccess holding a map from each key to its value, and a failure becomes a SignalFailure
 * with the common error code. Building the map also updates this object's counters and
 * StringPair's companion counters, and parity checks on those counters can throw.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.NoWhenBranchMatchedException

internal object MapResultWrapper {
    @JvmField
    var sequence: Int = 0
    @JvmField
    var seed: Int = 1

    @JvmField
    val logTag: String = ConfigRegistry.mapResultKey.text.resolve()

    init {
        if (androidx.datastore.preferences.protobuf.i0.C(0, -92, 1, 2) == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun toMapResult(result: Outcome): SignalResult {
        val d = seed
        // (d and 0x5d) + (d or 0x5d) equals d + 93, so sequence becomes (seed + 93) % 128.
        sequence = ((d and 0x5d) + (d or 0x5d)) % 128
        val logTag1 = logTag
        if (result is SuccessValue) {
            // The cast is unchecked. With duplicate keys, associate keeps the last value, and an
            // empty list gives an empty map.
            val pairs = result.value as List<StringPair>
            val map = pairs.associate { pair ->
                seed = (sequence + 27) % 128
                val current = StringPair.seed
                // This equals StringPair.seed + 81. current is read once, so the three checks test
                // current + 81, + 107 and + 123. An even current throws at the first check, and an
                // odd one passes all three.
                val first = ((current or 0x51) shl 1) - (current xor 0x51)
                StringPair.sequence = first % 128
                if (first % 2 != 0) {
                    throw NullPointerException()
                }
                val second = current + 107
                StringPair.sequence = second % 128
                if (second % 2 != 0) {
                    val trap = 59 / 0
                }
                val third = current + 123
                StringPair.sequence = third % 128
                if (third % 2 != 0) {
                    val trap = 73 / 0
                }
                val entry = Pair(pair.key, pair.value)
                val c1 = sequence
                // By the same identity, seed becomes (sequence + 121) % 128 after each pair.
                seed = (((c1 or 0x79) shl 1) - (c1 xor 0x79)) % 128
                entry
            }
            return SignalSuccess(
                map,
                logTag1
            )
        }
        if (result !is FailureValue) {
            throw NoWhenBranchMatchedException()
        }
        val error = result.error as Throwable
        val errorCode = ErrorTypes.Common.ErrorCode
        return SignalFailure(logTag1, null, errorCode.code)
    }
}
