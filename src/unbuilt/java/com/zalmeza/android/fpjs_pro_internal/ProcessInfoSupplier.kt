/*
 * Builds a CpuInfo by passing its owner, four values drawn from UidSource and two fixed numbers to
 * LocationRequester.dispatch, then casting the result; its companion hands out a uid that is
 * refreshed only periodically.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class ProcessInfoSupplier(
    private val owner: LocationRequester
) : () -> CpuInfo {
    override operator fun invoke(): CpuInfo {
        // The draw order fixes each argument's slot: the third and fourth draws go second and
        // fourth, the second draw goes fifth, and the first draw goes last.
        val first = UidSource.next()
        val second = UidSource.next()
        // The cast throws ClassCastException if dispatch returns anything other than a CpuInfo.
        return LocationRequester.dispatch(
            arrayOf<Any?>(owner),
            UidSource.next(),
            128483177,
            UidSource.next(),
            second,
            -128483176,
            first
        ) as CpuInfo
    }

    companion object {
        private var cachedUid = 0
        private var callCount = 0

        // Refreshes the cached uid only once every 5501698 calls
        @JvmStatic
        fun currentUid(): Int {
            val count = callCount
            callCount++
            if (count % 5501698 == 0) {
                cachedUid = Process.myUid()
            }
            return cachedUid
        }
    }
}
