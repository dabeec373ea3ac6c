/*
 * Supplies the system BatteryManager, or null, by handing a lookup function to a static helper
 * that is resolved through reflection, then reading the helper's ApiOutcome. BatteryManagerLookup
 * does the fetch: it gets a Context from DeviceContext.dispatch and asks it for the battery
 * service. The outer invoke resolves the helper once, passes the lookup in the Function1 slot, and
 * reads the outcome with null as the default.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.BatteryManager
import android.os.SystemClock
import android.view.ViewConfiguration
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method

internal class BatteryManagerProvider(@JvmField val owner: DeviceContext) :
    () -> BatteryManager? {

    private class BatteryManagerLookup(@JvmField val owner: DeviceContext) :
        (SafeWithTimeoutProContext) -> BatteryManager? {
        override fun invoke(context: SafeWithTimeoutProContext): BatteryManager? {
            val args = arrayOf<Any?>(owner)
            val firstNoise = DispatchNoise.next()
            val secondNoise = DispatchNoise.next()
            val appContext = DeviceContext.dispatch(
                args,
                2118540089,
                firstNoise,
                DispatchNoise.next(),
                -2118540086,
                secondNoise,
                DispatchNoise.next()
            ) as Context
            // The safe cast yields null instead of throwing when the service is absent or has
            // another type.
            return appContext.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        }
    }

    override fun invoke(): BatteryManager? {
        val lookup = BatteryManagerLookup(owner)
        val outcome = try {
            val args = arrayOf<Any?>(0L, false, false, lookup, 7, null)
            // Looks up the cached helper method, resolving it on first use.
            var method: Any? = MethodResolver.cached(1891373281)
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                // With a positive uptime the sign term is 1, so classKey is 812.
                val classKey = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 811
                // Any touch slop below 256 shifts to 0, which leaves nameKey at 52.
                val nameKey = 52 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val charKey =
                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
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
            // Reflection wraps the helper's own exception in InvocationTargetException, so
            // rethrowing the cause surfaces the original error. A throwable with no cause is
            // rethrown as it is.
            throw e.cause ?: e
        }
        return OutcomeValues.valueOrDefault(outcome, null)
    }

    companion object {
        @JvmField
        var state = 0
    }
}
