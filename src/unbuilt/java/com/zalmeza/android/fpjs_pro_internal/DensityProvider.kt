/*
 * Reports the display density scale factor, such as 2.0, from display metrics.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class DensityProvider(private val holder: DeviceMetrics) : () -> Float {
    override fun invoke(): Float =
        holder.displayMetrics
            .density // float
}
