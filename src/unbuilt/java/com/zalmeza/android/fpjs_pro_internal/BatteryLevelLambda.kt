/*
 * Computes the battery charge as a whole percentage. Two separate BatteryInfoProvider.dispatch
 * calls return the battery Intent, one read for EXTRA_LEVEL and one for EXTRA_SCALE. Each missing
 * extra or null Intent becomes -1. A value is returned only when the level is at least 0 and the
 * scale is above 0; otherwise the method throws IllegalStateException. The shared companion
 * counters are updated along the way, and some of their parity checks throw.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class BatteryLevelLambda(@JvmField val provider: BatteryInfoProvider) :
    Lambda<Int>(0), Function0<Int> {
    companion object {
        @JvmField
        var lastState = 0

        @JvmField
        var nextState = 1
    }

    override fun invoke(): Int {
        lastState = (nextState + 5) % 128
        val res = getBatteryLevel()
        val sum = lastState + 51
        nextState = sum % 128
        if (sum % 2 == 0) {
            // Integer division by zero throws ArithmeticException when lastState + 51 is even.
            31 / 0
        }
        return res
    }

    fun getBatteryLevel(): Int {
        val first = OpaqueValue.get()
        val second = OpaqueValue.get()
        val levelIntent = BatteryInfoProvider.dispatch(
            arrayOf<Any?>(provider), 755016791, first, OpaqueValue.get(), -755016789, second,
            OpaqueValue.get()
        ) as Intent?
        var batteryScaleRaw = -1
        val batteryLevelRaw: Int
        if (levelIntent != null) {
            lastState = (nextState + 71) % 128
            batteryLevelRaw = levelIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            lastState = (((nextState or 0x4d) shl 1) - (nextState xor 0x4d)) % 128
        } else {
            // With no Intent the level is -1, which makes the validity check below fail.
            batteryLevelRaw = -1
        }
        val third = OpaqueValue.get()
        val fourth = OpaqueValue.get()
        val scaleIntent = BatteryInfoProvider.dispatch(
            arrayOf<Any?>(provider), 755016791, third, OpaqueValue.get(), -755016789, fourth,
            OpaqueValue.get()
        ) as Intent?
        if (scaleIntent != null) {
            // An even sum throws after reading the scale, so the scale is only kept on the odd
            // path.
            val sum = lastState + 15
            nextState = sum % 128
            if (sum % 2 == 0) {
                scaleIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                throw NullPointerException()
            }
            batteryScaleRaw = scaleIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        }
        // valid ends as 1 only when the level is at least 0, the scale is above 0 and nextState +
        // 91 is even: an odd sum sets valid to 1 and the xor flips it back to 0.
        var valid = 0
        if (batteryLevelRaw >= 0) {
            var state = nextState
            lastState = ((state xor 0x11) + ((state and 0x11) shl 1)) % 128
            if (batteryScaleRaw > 0) {
                state += 91
                lastState = state % 128
                if (state % 2 != 0) {
                    valid = 1
                }
                valid = valid xor 1
            }
        }
        if (valid == 0) {
            throw IllegalStateException("Level or scale unavailable")
        }
        // Integer division rounds down; for example level 45 on scale 200 gives 4500 / 200 = 22.
        return batteryLevelRaw * 100 / batteryScaleRaw
    }
}
