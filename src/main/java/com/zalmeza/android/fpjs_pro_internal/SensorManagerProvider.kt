/*
 * Supplies the system SensorManager on each call by asking the given Context for the sensor
 * service.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.SensorManager

internal class SensorManagerProvider(
        private val context: Context,
) : () -> SensorManager {
    override fun invoke(): SensorManager {
        // If the service is null, this cast throws.
        return context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
}
