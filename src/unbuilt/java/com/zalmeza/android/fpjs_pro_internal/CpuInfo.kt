/*
 * Pairs two CPU description lists, commonInfo and perProcessorInfo, as a value type with
 * content-based equals, hashCode and toString. Its methods also advance the companion counters
 * index and lastIndex modulo 128, and several of them throw when a computed step is even or odd.
 * dispatch is the single entry that returns EMPTY or one of an instance's lists, chosen by a
 * numeric selector, and create reaches it with an empty argument array.
 */
package com.zalmeza.android.fpjs_pro_internal

import androidx.datastore.preferences.protobuf.i0

class CpuInfo(
    val commonInfo: List<*>,
    val perProcessorInfo: List<*>
) {

    override fun equals(other: Any?): Boolean {
        // With lastIndex at its initial 1, the step is 108, which is even, so the comparison goes
        // ahead.
        val step = lastIndex + 107
        val stepIndex = step % 128
        index = stepIndex
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        if (this === other) {
            val next = (stepIndex and 0x49) + (stepIndex or 0x49)
            lastIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is CpuInfo) {
            val next = stepIndex + 31
            lastIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        // Lists compare by content, so two instances built from separate but equal lists are
        // equal.
        if (commonInfo == other.commonInfo) {
            if (perProcessorInfo == other.perProcessorInfo) {
                return true
            }
            lastIndex = (index + 87) % 128
            return false
        }
        lastIndex = (index + 79) % 128
        return false
    }

    override fun hashCode(): Int {
        lastIndex = (index + 93) % 128
        // The term -(-p).inv() - 1 reduces to +p, so the hash is 31 * commonInfo hash +
        // perProcessorInfo hash. For hashes 2 and 5 it is 62 + 6 - 1 = 67.
        val result = commonInfo.hashCode() * 31 - (-(-perProcessorInfo.hashCode())).inv() - 1
        lastIndex = (index + 49) % 128
        return result
    }

    override fun toString(): String {
        val current = index
        // The expression equals index + 17. From index 0 the step is 17, which is odd, so the
        // formatted string is returned.
        val step = ((current or 0x11) shl 1) - (current xor 0x11)
        lastIndex = step % 128
        if (step % 2 == 0) {
            StringBuilder("CpuInfo(commonInfo=").append(commonInfo).append(", perProcessorInfo=")
                .append(perProcessorInfo).append(")")
            throw NullPointerException()
        }
        return "CpuInfo(commonInfo=$commonInfo, perProcessorInfo=$perProcessorInfo)"
    }

    companion object {
        var index = 0
        var lastIndex: Int = 1

        /**
         * A single shared instance over two empty lists, returned by the selector-1 branch of
         * dispatch.
         */
        val EMPTY: CpuInfo = CpuInfo(listOf<Any?>(), listOf<Any?>())

        // Picks the returned member (empty instance, perProcessorInfo or commonInfo) from a key computed out of the arguments.
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            first: Int,
            second: Int,
            third: Int,
            fourth: Int,
            fifth: Int,
            sixth: Int
        ): Any? {
            val notFifth = fifth.inv()
            val notFirst = first.inv()
            val notSixth = sixth.inv()
            val mixA = (notFirst or notSixth).inv() or notFifth
            val mixB = (first or fifth).inv()
            val mixC = sixth or mixB
            val mixD = (sixth or fifth).inv() or ((notFifth or notFirst or notSixth).inv() or mixB or (first or sixth).inv())
            val hashed = i0.c(fourth, -51365948, 1272450877 * second + (first + fifth + third))
            val selector = i0.e(
                hashed, 516358144,
                fourth * 1141305060 + (second * -1484311963 + (third * 1187242569 +
                        (mixD * 177 + (mixC * 177 + (mixA * -354 + (fifth * 1187242392 + (first * 1187242746 + 1002376400))))))),
                -861863936,
                -124846080 * hashed + (-578813952 * fourth + (-1881145344 * second + (-849346560 * third + (587901737 * mixD +
                        (mixC * 587901737 + (-1175803474 * mixA + (-1437248296 * fifth + (-261444822 * first + 922746880))))))))
            )
            // Selector 1 returns EMPTY without touching args. Selector 2 returns the
            // perProcessorInfo of args[0]. Any other value returns its commonInfo, so both of
            // those branches need a CpuInfo at args[0].
            if (selector != 1) {
                if (selector != 2) {
                    val info = args[0] as CpuInfo
                    val current = index
                    lastIndex = (((current or 0x1b) shl 1) - (current xor 0x1b)) % 128
                    val common = info.commonInfo
                    val step = current + 43
                    lastIndex = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    return common
                }
                val info = args[0] as CpuInfo
                val step = index + 97
                lastIndex = step % 128
                val parity = step % 2
                val perProcessor = info.perProcessorInfo
                if (parity == 0) {
                    throw NullPointerException()
                }
                return perProcessor
            }
            val current = index
            val step = (((current or 0x7d) shl 1) - (current xor 0x7d)) % 128
            lastIndex = step
            index = ((step xor 0xd) + ((step and 0xd) shl 1)) % 128
            return EMPTY
        }

        @JvmStatic
        fun create(): CpuInfo {
            val args = arrayOfNulls<Any>(0)
            val first = DispatchArgs.next()
            val second = DispatchArgs.next()
            // The local names do not follow parameter order: the first next() value goes in as
            // sixth and the second as third, so reordering these calls changes the selector. With
            // an empty args array only the branch returning EMPTY can complete, because the others
            // index args[0].
            return dispatch(args, -717608817, DispatchArgs.next(), second, DispatchArgs.next(), 717608818, first) as CpuInfo
        }
    }
}
