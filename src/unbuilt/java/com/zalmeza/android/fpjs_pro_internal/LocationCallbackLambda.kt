/*
 * Stores a location, or null, into its LocationResult2 when invoked, then checks the parity of the
 * counters that all instances share through the companion.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LocationCallbackLambda(
    @JvmField val result: LocationResult2
) : Lambda<Unit>(1), Function1<Location?, Unit> {

    fun onLocation(location: Location?) {
        val state = nextState
        // Equals nextState + 125; an odd sum throws, but only after setLocation has already stored
        // the location.
        val sum = (state and 0x7d) + (state or 0x7d)
        lastState = sum % 128
        val parity = sum % 2
        (result as LocationResultHolder).setLocation(location)
        if (parity != 0) {
            throw NullPointerException()
        }
        // Throws when nextState + 27 is odd.
        val next = nextState + 27
        lastState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(p1: Location?) {
        nextState = (lastState + 79) % 128
        onLocation(p1)
        // Throws when nextState + 59 is odd.
        val sum = nextState + 59
        lastState = sum % 128
        if (sum % 2 != 0) {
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
