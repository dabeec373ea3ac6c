/*
 * Supplies the display metrics of a Context as a zero-argument function. invoke() updates the
 * shared cycle and phase counters and then calls readDisplayMetrics(). readDisplayMetrics() gets
 * the Context from DisplayHolder.dispatch, reads resources.displayMetrics and updates the counters
 * again.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.util.DisplayMetrics
import kotlin.jvm.internal.Lambda

internal class DisplayMetricsProvider(@JvmField val holder: DisplayHolder) :
    Lambda<DisplayMetrics>(0), Function0<DisplayMetrics> {
    /**
     * Counters shared by every instance, kept in 0..127 by the % 128 in each update.
     */
    companion object {
        @JvmField
        var cycle: Int = 0

        @JvmField
        var phase: Int = 1
    }

    fun readDisplayMetrics(): DisplayMetrics {
        val cycleValue = cycle
        // (c and 0x6f) + (c or 0x6f) equals c + 0x6f, so cycle 0 gives phase 111.
        phase = ((cycleValue and 0x6f) + (cycleValue or 0x6f)) % 128
        val args = arrayOf<Any?>(holder)
        val first = DispatchValues.value()
        val second = DispatchValues.value()
        // The result of dispatch is cast to Context, so any other return type fails with
        // ClassCastException before the resources are read.
        val metrics = (DisplayHolder.dispatch(
            args,
            DispatchValues.value(),
            -108811501,
            DispatchValues.value(),
            108811501,
            first,
            second
        ) as Context)
            .resources
            .displayMetrics
        val phaseValue = phase
        val next = (phaseValue and 0x71) + (phaseValue or 0x71)
        cycle = next % 128
        if (next % 2 != 0) {
            val quotient = 62 / 0
        }
        return metrics
    }

    override operator fun invoke(): DisplayMetrics {
        val phaseValue = phase
        cycle = ((phaseValue and 0x5d) + (phaseValue or 0x5d)) % 128
        val metrics = readDisplayMetrics()
        phase = (cycle + 87) % 128
        return metrics
    }
}
