/*
 * Returns a MemoryInfo filled through the ActivityManager that ActivityManagerProvider supplies.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager

internal class MemoryInfoProvider(
    private val deviceContext: DeviceInfo,
) : () -> ActivityManager.MemoryInfo {
    override fun invoke(): ActivityManager.MemoryInfo {
        val ret = ActivityManager.MemoryInfo()
        val activityManager = getOrDefault(
            vD14832N6715(block = ActivityManagerProvider(deviceContext)),
            null,
        )
        // With no ActivityManager, the unfilled MemoryInfo is returned with its default field
        // values.
        activityManager?.getMemoryInfo(ret)
        return ret
    }
}
