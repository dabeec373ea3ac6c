/*
 * Reports the total byte size of a StatFs as a zero-argument function. invoke() updates the shared
 * counters and calls readTotalStorage(). readTotalStorage() gets the StatFs through
 * SystemInfoSource.readField and reads totalBytes.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.StatFs
import kotlin.jvm.internal.Lambda

internal class StorageTotalProvider(@JvmField val source: SystemInfoSource) :
    Lambda<Long>(0), Function0<Long> {
    companion object {
        @JvmField
        var cycle: Int = 0

        @JvmField
        var phase: Int = 1
    }

    fun readTotalStorage(): Long {
        cycle = (phase + 81) % 128

        // The !! after the StatFs read means a null from readField throws NullPointerException
        // instead of returning a size.
        val fs = SystemInfoSource.readField(
            arrayOf<Any?>(source),
            -1530259495,
            DispatchArgs.Source.value(),
            DispatchArgs.Source.value(),
            1530259495,
            DispatchArgs.Source.value(),
            DispatchArgs.Source.value()
        ) as StatFs?
        val total = fs!!.totalBytes
        val phaseValue = phase
        // (p and 0x2f) + (p or 0x2f) equals p + 0x2f, so phase 1 gives cycle 48.
        cycle = ((phaseValue and 0x2f) + (phaseValue or 0x2f)) % 128
        return total
    }

    override operator fun invoke(): Long {
        cycle = (phase + 55) % 128
        val total = readTotalStorage()
        val next = cycle + 95
        phase = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return total
    }
}
