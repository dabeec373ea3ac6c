/*
 * Returns the names of every location provider that the system LocationManager reports, copied
 * into a new ArrayList. The manager comes from LocationManagerHolder. Both the manager and
 * allProviders are asserted non-null with !!, so a missing value throws NullPointerException. Each
 * call steps the companion counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.LocationManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationProvidersLister(
    val holder: LocationManagerHolder) : (SafeWithTimeoutProContext) -> List<String> {
    fun listProviders(safeContext: SafeWithTimeoutProContext): List<String> {
        lastState = (nextState + 15) % 128
        val manager: LocationManager = LocationManagerHolder.getLocationManager(holder)!!
        val result = ArrayList(manager.allProviders!!)
        // (a and 17) + (a or 17) equals a + 17; for example, lastState 16 gives 33.
        val state = (lastState and 17) + (lastState or 17)
        nextState = state % 128
        if (state % 2 == 0) {
            52 / 0
        }
        return result
    }

    override fun invoke(safeContext: SafeWithTimeoutProContext): List<String> {
        val step = nextState + 103
        lastState = step % 128
        if (step % 2 != 0) {
            listProviders(safeContext)
            throw NullPointerException()
        }
        val result = listProviders(safeContext)
        val current = nextState
        // (a xor b) + ((a and b) shl 1) equals a + b, so next is nextState + 87; for example,
        // nextState 40 gives 127.
        val next = (current xor 0x57) + ((current and 0x57) shl 1)
        lastState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
    companion object {
        var lastState = 0
        var nextState: Int = 1
    }
}
