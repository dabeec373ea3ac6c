/*
 * Gets an Intent through DeviceContext.dispatch and returns its BatteryManager.EXTRA_STATUS value.
 * A null Intent or a missing extra both give -1, which the check turns into IllegalStateException,
 * so callers get either a non-negative status or an exception. invoke wraps readStatus and steps
 * the shared companion counters.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class IntentStatusReader(
    val deviceContext: DeviceContext) : () -> Int {
    override fun invoke(): Int {
        lastState = (nextState + 97) % 128
        val status = readStatus()
        // (a and b) + (a or b) equals a + b, so next is lastState + 95; for example, lastState 5
        // gives 100.
        val next = (lastState and 0x5f) + (lastState or 0x5f)
        nextState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return status
    }

    fun readStatus(): Int {
        val first = DispatchSeed.value()
        val second = DispatchSeed.value()
        val intent = DeviceContext.dispatch(
            arrayOf<Any?>(deviceContext),
            755016791,
            first,
            DispatchSeed.value(),
            -755016789,
            second,
            DispatchSeed.value(),
        ) as Intent?
        val status = intent?.let {
            // 2*(n or 23) - (n xor 23) equals n + 23; for example, nextState 1 gives 24.
            lastState = (((nextState or 23) shl 1) - (nextState xor 23)) % 128
            // getIntExtra returns the default -1 when the Intent has no EXTRA_STATUS.
            val extra = it.getIntExtra(
                BatteryManager.EXTRA_STATUS,
                -1,
            )
            lastState = (nextState + 103) % 128
            extra
        } ?: (lastState + 119).let {
            nextState = it % 128
            -1
        }
        // check throws IllegalStateException with this message whenever the status is -1.
        check(status >= 0) { "Status unavailable" }
        nextState = (lastState + 93) % 128
        lastState = (nextState + 27) % 128
        return status
    }

    companion object {
        var lastState: Int = 0
        var nextState: Int = 1
    }
}
