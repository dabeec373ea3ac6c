/*
 * Passes a location, possibly null, to the target's setLocation when invoked. Parity checks on the
 * companion counters run before and after the call.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LocationLambda(
    @JvmField val target: LocationResult2,
) : Lambda<Unit>(1), Function1<Location?, Unit> {

    fun onLocation(location: Location?) {
        // The sum is lastState + 19; parity is fixed before setLocation, so the location is stored
        // even when the even case throws.
        val sum = (lastState xor 0x13) + ((lastState and 0x13) shl 1)
        nextState = sum % 128
        val parity = sum % 2
        (target as LocationResultHolder).setLocation(location)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(p1: Location?) {
        // ((a or b) shl 1) - (a xor b) equals a + b, so sum is nextState + 115, and an odd value
        // throws after onLocation returns.
        val sum = ((nextState or 0x73) shl 1) - (nextState xor 0x73)
        lastState = sum % 128
        val parity = sum % 2
        onLocation(p1)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        var lastState = 0

        @JvmField
        var nextState = 1
    }
}
