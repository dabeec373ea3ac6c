/*
 * Writes the current time into a record's endMillis when invoked with an Int. Its companion also
 * holds a cached device uptime that a shared call counter refreshes.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock

private class StateUpdateAction(
    private val target: DeviceInfoRecord
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        target.endMillis = currentTimeMillisSafe()
    }

    companion object {
        // Rate-limited uptime source
        @JvmField
        var lastUptime: Int = 0
        @JvmField
        var callCount: Int = 0

        // Refreshes the cached uptime only once every 7870064 calls
        @JvmStatic
        fun uptimeTicks(): Int {
            // The post-increment tests the old count, which starts at 0, so the 1st and 7870065th
            // calls refresh the cache and all calls in between return the old value.
            val shouldUpdateUptime = (callCount++ % 7870064) == 0
            return if (shouldUpdateUptime) {
                // toInt keeps only the low 32 bits of the millisecond uptime.
                lastUptime = SystemClock.uptimeMillis().toInt()
                lastUptime
            } else {
                lastUptime
            }
        }
    }
}
