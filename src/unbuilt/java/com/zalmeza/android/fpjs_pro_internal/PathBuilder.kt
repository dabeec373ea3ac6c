/*
 * buildPath reads the prefix from ConfigRegistry.pathPrefixKey again on every call and updates
 * seed from sequence. It then returns the joined string only if a comparison built from two
 * RuntimeValues samples passes. The path is built before sampling, so a failed comparison discards
 * it. The init block runs one parity check when PathBuilder is first used.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Joins the configured path prefix and a name with `/`.
 */
internal object PathBuilder {
    @JvmField
    var sequence: Int = 0
    @JvmField
    var seed: Int = 1
    @JvmField
    val indexRange: IntRange = 0..15

    init {
        // (1 or 0x6b) is 107, shifted left gives 214, and 1 xor 0x6b is 106. 214 - 106 is 108,
        // which is even, so this never throws.
        if ((((1 or 0x6b) shl 1) - (1 xor 0x6b)) % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun buildPath(name: String): String {
        val c = sequence
        // ((c or k) shl 1) - (c xor k) equals c + k, so seed becomes (sequence + 63) % 128.
        seed = (((c or 0x3f) shl 1) - (c xor 0x3f)) % 128
        val path = androidx.camera.camera2.pipe.graph.a.l(ConfigRegistry.pathPrefixKey.text.resolve(), "/", name)
        // Check built from two runtime samples; it throws when it does not hold.
        val sample = RuntimeValues.sample()
        val part1 = sample.inv()
        val part2 = (0x47bd71bd or part1).inv()
        // (x and k) or (x xor k) is simply x or k, a pattern these steps repeat. Int
        // multiplications wrap on overflow.
        val part3 = ((part2 and 0xa0008a42.toInt()) or (0xa0008a42.toInt() xor part2)) * -108
        // This is part3 + 0x28795e67 by the shift identity.
        val part4 = ((0x28795e67 or part3) shl 1) - (part3 xor 0x28795e67)
        val part5 = ((0x1fea5435 and sample) or (0x1fea5435 xor sample)).inv()
        val part6 = (part5 and 0x7a85035) or (part5 xor 0x7a85035)
        val part7 = ((part1 and 0xe015abca.toInt()) or (part1 xor 0xe015abca.toInt())).inv()
        val part8 = ((part7 and part6) or (part6 xor part7)) * 54
        val sample2 = RuntimeValues.sample()
        val part9 = sample2.inv()
        val part10 = ((0x8dd68e54.toInt() and part9) or (0x8dd68e54.toInt() xor part9)).inv()
        val part11 = ((part10 and 0x5900440) or (part10 xor 0x5900440)) * 345 +
            ((((0x8dd68e54.toInt() xor sample2) or (0x8dd68e54.toInt() and sample2)).inv() or 0x12294182) * 345 - 1218869880)
        val part12 = ((sample2 and 0xedd6be7d.toInt()) or (0xedd6be7d.toInt() xor sample2)).inv() * 345
        // The left sum must be strictly greater than the right one, so equal sums also throw.
        if (((sample and 0x7a85035) or (sample xor 0x7a85035)) * 54 + ((part4 xor part8) + ((part8 and part4) shl 1)) <=
            ((part11 or part12) shl 1) - (part12 xor part11)
        ) {
            throw NullPointerException()
        }
        return path
    }
}
