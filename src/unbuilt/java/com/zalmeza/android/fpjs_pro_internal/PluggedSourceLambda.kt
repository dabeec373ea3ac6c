/*
 * Returns the charger type from the battery Intent's EXTRA_PLUGGED extra. It throws
 * IllegalStateException when the Intent is null or the extra is negative. invoke and
 * getPluggedSource both branch on the parity of the shared companion counters. In the even branch
 * of getPluggedSource, the Intent is fetched and then a division by zero throws. After a value is
 * read, a CallCounter shared with other code decides whether elapsed CPU time is also queried.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager
import android.os.Process
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class PluggedSourceLambda(@JvmField val provider: BatteryInfoProvider) :
    Lambda<Int>(0), Function0<Int> {

    override fun invoke(): Int {
        // An even lastState + 1 runs the method once and then throws NullPointerException.
        val sum = lastState + 1
        nextState = sum % 128
        if (sum % 2 == 0) {
            getPluggedSource()
            throw NullPointerException()
        }
        return getPluggedSource()
    }

    fun getPluggedSource(): Int {
        // Equals lastState + 117, since ((a or b) shl 1) - (a xor b) is a + b.
        val sum = ((lastState or 0x75) shl 1) - (lastState xor 0x75)
        nextState = sum % 128
        var res = -1
        val batteryIntent: Intent?
        if (sum % 2 == 0) {
            val first = OpaqueValue.get()
            val second = OpaqueValue.get()
            batteryIntent = BatteryInfoProvider.dispatch(
                arrayOf<Any?>(provider), 755016791, first, OpaqueValue.get(), -755016789, second,
                OpaqueValue.get()
            ) as Intent?
            75 / 0
        } else {
            val first = OpaqueValue.get()
            val second = OpaqueValue.get()
            batteryIntent = BatteryInfoProvider.dispatch(
                arrayOf<Any?>(provider), 755016791, first, OpaqueValue.get(), -755016789, second,
                OpaqueValue.get()
            ) as Intent?
        }
        // A null Intent leaves res at -1, which the check below turns into IllegalStateException.
        if (batteryIntent == null) {
            nextState = (lastState + 123) % 128
        } else {
            nextState = (((lastState or 1) shl 1) - (lastState xor 1)) % 128
            res = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            lastState = ((nextState xor 0x2b) + ((nextState and 0x2b) shl 1)) % 128
        }
        if (res < 0) throw IllegalStateException("Plugged source unavailable")
        System.identityHashCode(this)
        // CallCounter.count is shared; call 0 and every 7913451st call after it query elapsed CPU
        // time.
        val calls = CallCounter.count
        val remainder = calls % 7913451
        CallCounter.count = calls + 1
        if (remainder == 0) {
            Process.getElapsedCpuTime()
        }
        return res
    }

    companion object {
        @JvmField
        var lastState = 0

        @JvmField
        var nextState = 1
    }
}
