package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Wraps the logic for fetching battery Health inside of a Lambda
 */
internal class BatteryHealthLambda(private val battery: DeviceContext) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return getHealth()
    }

    /**
     * Gets battery health
     * Throws [IllegalStateException] if the health is unavailable (no battery intent or a negative value)
     * @return battery health
     */
    fun getHealth(): Int {
        // The ticks are read here and between arguments, and runProbe receives them in that order,
        // so reordering or removing these calls changes what it gets. A missing intent and a
        // negative extra both throw, while zero is returned.
        val firstTick = TickSource.uptimeTicks()
        val secondTick = TickSource.uptimeTicks()
        // Resolves the battery intent through the dispatcher of DeviceContext
        val intent = DeviceContext.runProbe(
            arrayOf<Any?>(battery), 755016791, firstTick, TickSource.uptimeTicks(), -755016789, secondTick,
            TickSource.uptimeTicks()
        ) as Intent?
        return (intent?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) ?: -1).takeIf { it >= 0 }
            ?: throw IllegalStateException("Health unavailable")
    }
}
