/*
 * Holds a key and value string. The hash is the key's hash times 31 plus the value's hash. equals
 * and toString both go through the companion's dispatch, which runs a computed check over the
 * selector, the mask and four Opaque.value arguments. If that check does not return 1, dispatch
 * returns an empty string; otherwise it runs a comparison of two pairs. MapResultWrapper also
 * steps the companion's sequence and seed while it builds maps.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class StringPair(@JvmField val key: String, @JvmField val value: String) {

    override fun equals(other: Any?): Boolean {
        // dispatch reads this pair as args[0] and the other object as args[1].
        val args = arrayOf<Any?>(this, other)
        val noise1 = Opaque.value()
        val noise3 = Opaque.value()
        val noise4 = Opaque.value()
        return dispatch(args, noise1, Opaque.value(), 372790703, noise3, noise4, -372790702) as Boolean
    }

    companion object {
        @JvmField
        var sequence: Int = 0
        @JvmField
        var seed: Int = 1

        /** Shared body of [equals] and [toString]; [selector] and [selectorMask] pick which one runs. */
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            noise1: Int,
            noise2: Int,
            selector: Int,
            noise3: Int,
            noise4: Int,
            selectorMask: Int
        ): Any {
            val notMask = selectorMask.inv()
            // By De Morgan, partA is noise1 and selectorMask.
            val partA = (noise1.inv() or notMask).inv()
            val partB = selector or partA or (selectorMask or noise1).inv()
            val partC = (noise1 or selector).inv() or ((notMask or noise1).inv() or (notMask or selector).inv())
            // selector + selectorMask is 1 for equals and 0 for toString, and that sum feeds
            // mixed.
            val mixed = androidx.datastore.preferences.protobuf.i0.c(
                noise2,
                1237199896,
                1351532378 * noise4 + (selector + selectorMask + noise3)
            )
            if (androidx.datastore.preferences.protobuf.i0.e(
                    mixed,
                    -77201408,
                    noise2 * 1712827608 + (noise4 * 1283666474 + (noise3 * 406039561 +
                        (partA * 677 + (partC * 677 + (partB * -677 + (selectorMask * 406038884 +
                        (selector * 406040238 - 634933780))))))),
                    1831469056,
                    -2051670016 * mixed + (-914358272 * noise2 + (-1818230784 * noise4 + (1796210688 * noise3 +
                        (-2007367491 * partA + (partC * -2007367491 + (2007367491 * partB +
                        (-491389116 * selectorMask + (-211156802 * selector + 1314914304))))))))
                ) != 1
            ) {
                // Even on this path the cast requires args[0] to be a StringPair. Both counters
                // are stepped before the empty string is returned.
                args[0] as StringPair
                sequence = (seed + 21) % 128
                seed = (sequence + 69) % 128
                return ""
            }
            val self = args[0] as StringPair
            val other = args[1]
            if (self === other) {
                val current = sequence
                // next is (sequence + 75) % 128 and step is next + 11. An odd step divides by
                // zero, so identical references reach true only when next is odd.
                val next = (((current or 0x4b) shl 1) - (current xor 0x4b)) % 128
                seed = next
                val step = ((next or 0xb) shl 1) - (next xor 0xb)
                sequence = step % 128
                if (step % 2 != 0) {
                    val trap = 28 / 0
                    return true
                }
            } else {
                // Null, or any object of another type, is unequal.
                if (other !is StringPair) {
                    sequence = (seed + 29) % 128
                    return false
                }
                if (self.key != other.key) {
                    val current = seed
                    val step = (current xor 0x17) + ((current and 0x17) shl 1)
                    sequence = step % 128
                    if (step % 2 == 0) {
                        return false
                    }
                } else if (self.value != other.value) {
                    // Both parities return false, and only sequence changes.
                    val step = seed + 29
                    sequence = step % 128
                    if (step % 2 != 0) {
                        return false
                    }
                    return false
                }
            }
            // Reached when both key and value match.
            return true
        }
    }

    override fun hashCode(): Int {
        val d = seed
        // sequence becomes (seed + 95) % 128 and then (seed + 83) % 128, and neither value affects
        // the hash.
        sequence = (((d or 95) shl 1) - (d xor 95)) % 128
        val result = key.hashCode() * 31
        val valueHash = value.hashCode()
        sequence = (seed + 83) % 128
        // This equals result + valueHash. For key "a" (97) and value "b" (98) it is 97 * 31 + 98 =
        // 3105, and overflow wraps.
        return (result and valueHash) + (result or valueHash)
    }

    override fun toString(): String {
        val args = arrayOf<Any?>(this)
        val noise1 = Opaque.value()
        val noise3 = Opaque.value()
        val noise4 = Opaque.value()
        // Whatever dispatch returns is cast to String, so toString returns the empty string when
        // the computed check does not yield 1.
        return dispatch(args, noise1, Opaque.value(), -1602427953, noise3, noise4, 1602427953) as String
    }
}
