/*
 * Reports the device's total memory in bytes by asking the owner's dispatcher for an
 * ActivityManager.MemoryInfo.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import kotlin.jvm.internal.Lambda

internal class TotalMemoryProvider(
    @JvmField val owner: MemoryInfoProvider,
) : Lambda<Long>(0), Function0<Long> {

    override fun invoke(): Long {
        // The memory info is obtained from the owner through its dispatcher.
        val info = MemoryInfoProvider.dispatch(
            arrayOf<Any?>(owner),
            997964534,
            DispatchKeys.Source.next(),
            DispatchKeys.Source.next(),
            -997964533,
            DispatchKeys.Source.next(),
            DispatchKeys.Source.next(),
        ) as ActivityManager.MemoryInfo
        // The dispatch result is cast to MemoryInfo, so any other return type throws a
        // ClassCastException before this line runs.
        return info.totalMem
    }
}
