/*
 * Reports whether the battery Intent from BatteryInfoProvider.dispatch marks a battery as present.
 * isBatteryPresent calls dispatch twice. A null first result raises IllegalStateException. The
 * second result is read for EXTRA_PRESENT, which defaults to false. The companion also keeps a
 * cached free-heap reading that freeMemorySample refreshes on a fixed call period, apart from the
 * battery logic.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class BatteryPresenceLambda(@JvmField val provider: BatteryInfoProvider) :
    Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        // Equals (nextState + 53) % 128, since (a and b) + (a or b) is a + b.
        lastState = ((nextState and 0x35) + (nextState or 0x35)) % 128
        val res = isBatteryPresent()
        // Equals (lastState + 57) % 128.
        nextState = ((lastState xor 0x39) + ((lastState and 0x39) shl 1)) % 128
        return res
    }

    fun isBatteryPresent(): Boolean {
        lastState = (nextState + 27) % 128
        val first = OpaqueValue.get()
        val second = OpaqueValue.get()
        if ((BatteryInfoProvider.dispatch(
                arrayOf<Any?>(provider), 755016791, first, OpaqueValue.get(), -755016789, second,
                OpaqueValue.get()
            ) as Intent?) == null
        ) {
            throw IllegalStateException("Battery intent unavailable")
        }
        val third = OpaqueValue.get()
        val fourth = OpaqueValue.get()
        // This second result gets no null check other than !!, which throws NullPointerException
        // if it comes back null after the first one did not.
        val batteryIntent = (BatteryInfoProvider.dispatch(
            arrayOf<Any?>(provider), 755016791, third, OpaqueValue.get(), -755016789, fourth,
            OpaqueValue.get()
        ) as Intent?)!!
        val res = batteryIntent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
        val sum = (lastState xor 0x7b) + ((lastState and 0x7b) shl 1)
        nextState = sum % 128
        // The sum is lastState + 123; when it is even, the division by zero throws
        // ArithmeticException.
        if (sum % 2 == 0) {
            87 / 0
        }
        return res
    }

    companion object {
        @JvmField
        var lastState = 0

        @JvmField
        var nextState = 1

        @JvmField
        var freeMemoryCalls = 0

        @JvmField
        var lastFreeMemory = 0

        // Re-reads free memory only once every 9741853 calls, otherwise returns the cached value.
        @JvmStatic
        fun freeMemorySample(): Int {
            val calls = freeMemoryCalls
            // Call 0 takes a fresh reading; calls 1 through 9741852 then return the cached value.
            val remainder = calls % 9741853
            freeMemoryCalls = calls + 1
            if (remainder != 0) {
                return lastFreeMemory
            }
            // freeMemory is a Long; toInt keeps only its low 32 bits, so values above
            // Int.MAX_VALUE wrap.
            lastFreeMemory = Runtime.getRuntime().freeMemory().toInt()
            return lastFreeMemory
        }
    }
}
