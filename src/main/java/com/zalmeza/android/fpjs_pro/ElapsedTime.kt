/*
 * Gives the device's elapsed realtime in milliseconds as an Int, reusing a cached reading between
 * refreshes.
 */
package com.zalmeza.android.fpjs_pro

import android.os.SystemClock

internal object ElapsedTime {

    private val MAX_SYSTEM_UPTIME_SECONDS = 5695002

    private var callCount = 0

    private var cachedTime = 0

    // The cached value is refreshed once every MAX_SYSTEM_UPTIME_SECONDS calls.
    @JvmStatic
    fun getElapsedRealtime(): Int {
        // Call 0 reads the clock, and calls 1 to 5695001 return the cached value.
        val position = callCount % MAX_SYSTEM_UPTIME_SECONDS
        ++callCount
        if (position != 0) return cachedTime
        cachedTime = SystemClock.elapsedRealtime().toInt()
        return cachedTime
    }
}
