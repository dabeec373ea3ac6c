package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Wraps the logic for fetching battery Charge Counter inside of a Lambda
 */
private class ChargeCounterLambda(private val context: DeviceContext) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return getChargeCounter()
    }

    /**
     * Gets battery charge counter
     * Throws [IllegalStateException] if the value is unavailable (no battery manager or the API returns MIN_VALUE)
     * @return battery charge counter
     */
    fun getChargeCounter(): Int {
        // Int.MIN_VALUE is both the fallback for a missing battery manager and the value the API
        // returns when unsupported, so both cases throw. Zero and negative values are returned.
        return when (val chargeCounter: Int = DeviceContext.batteryManager(context)
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) ?: Int.MIN_VALUE) {
            Int.MIN_VALUE -> throw IllegalStateException("Charge counter unavailable")
            else -> chargeCounter
        }
    }
}
