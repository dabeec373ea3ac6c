package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Wraps the logic for fetching battery Current Now inside of a Lambda
 */
private class BatteryCurrentLambda(private val context: DeviceContext) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return getCurrentNow()
    }

    /**
     * Gets battery's current now
     * Throws [IllegalStateException] if the value is unavailable (no battery manager or the API returns MIN_VALUE)
     * @return battery current now
     */
    fun getCurrentNow(): Int {
        // Negative readings are valid and returned. Only Int.MIN_VALUE throws: it covers both a
        // missing battery manager and the API's unsupported result.
        return when (val currentMicroAmps: Int =
                DeviceContext.batteryManager(context)?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                    ?: Int.MIN_VALUE) {
            Int.MIN_VALUE -> throw IllegalStateException("Current now unavailable")
            else -> currentMicroAmps
        }
    }
}
