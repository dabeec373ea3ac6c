/*
 * Produces DeviceInfoData by wrapping the owner's source in a DeviceInfoQuery and passing it to
 * the same reflective helper that BatteryManagerProvider uses, with the same cache id and
 * signature. The helper's ApiOutcome becomes data, with an all-null DeviceInfoData as the default.
 * Counter updates on DeviceInfoCollector and DeviceInfoSource come before and after the call. The
 * companion keeps an uptime value that it refreshes only rarely.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import java.lang.reflect.Method

class DeviceInfoCollectorLambda(
    @JvmField val owner: DeviceInfoCollector
) : () -> DeviceInfoData {
    override fun invoke(): DeviceInfoData {
        val collector = owner
        val state = DeviceInfoCollector.primaryState + 55
        DeviceInfoCollector.secondaryState = state % 128
        // The call goes on only when primaryState + 55 is even; an odd sum throws
        // NullPointerException before any lookup.
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        // The unchecked cast throws ClassCastException if source holds a value of another type.
        val source = collector.source as DeviceInfoSource
        val query = DeviceInfoQuery(source)
        val outcome = try {
            val args = arrayOf<Any?>(0L, false, false, query, 7, null)
            // Looks up the cached helper method, resolving it on first use.
            var method: Any? = MethodResolver.cached(1891373281)
            if (method == null) {
                // Color.rgb(0, 0, 0) is opaque black, -16777216 as an Int, so classKey is 812, the
                // same key BatteryManagerProvider gets from a positive uptime.
                val classKey = -16776404 - Color.rgb(0, 0, 0)
                val minVolume = AudioTrack.getMinVolume()
                // When getMinVolume returns 0.0f the sign term is 0, so nameKey is 52.
                val nameKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 52
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val charKey =
                    (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                val parameterTypes = arrayOf<Class<*>>(
                    Long::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Function1::class.java,
                    Int::class.java,
                    Any::class.java
                )
                method = MethodResolver.find(classKey, nameKey, charKey, 13211822, "vD14832N6715", parameterTypes)
            }
            (method as Method).invoke(null, *args) as ApiOutcome
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = OutcomeValues.valueOrDefault(outcome, DeviceInfoData(null, null, null))
        val sourceState = DeviceInfoSource.primaryState + 0x41
        DeviceInfoSource.secondaryState = sourceState % 128
        if (sourceState % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var lastUptime = 0

        // Refreshes the cached uptime only once every 5758674 calls.
        @JvmStatic
        fun cachedUptime(): Int {
            val count = callCount
            val remainder = count % 5758674
            callCount = count + 1
            if (remainder != 0) {
                return lastUptime
            }
            lastUptime = SystemClock.uptimeMillis().toInt()
            return lastUptime
        }
    }
}
