/*
 * Reports the screen density in dots per inch from shared display metrics.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class DensityDpiProvider(private val holder: DeviceMetrics) : () -> Int {
    override fun invoke(): Int =
        holder.displayMetrics
            .densityDpi // int
}
