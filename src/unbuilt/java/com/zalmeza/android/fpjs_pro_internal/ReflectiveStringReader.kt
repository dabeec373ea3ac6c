/*
 * Gets a string by invoking a static method through reflection. The method is looked up in
 * MethodRegistry by id and loaded with six parameter types when the lookup misses. It is called
 * with six fixed arguments that include LanguageTagProvider.instance. The Outcome it returns goes
 * to vD14832N6715.vD14832N6715 together with an empty string.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.view.ViewConfiguration
import java.lang.reflect.Method

internal object ReflectiveStringReader {
    @JvmStatic
    fun getReflectedValue(): String {
        val block = LanguageTagProvider.instance
        val component: Outcome
        try {
            // The argument order must match parameterTypes: Long, Boolean, Boolean, Function1,
            // Int, Any. The primitives are boxed.
            val args = arrayOfNulls<Any>(6)
            args[5] = null
            args[4] = 7
            args[3] = block
            args[2] = false
            args[1] = false
            args[0] = 0L
            var method = MethodRegistry.lookup(1891373281)
            if (method == null) {
                // The load arguments come from ViewConfiguration values shifted right. For a
                // long-press timeout under 65536 the shift gives 0, so first is 812.
                val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 812
                val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 52
                val marker = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                val parameterTypes = arrayOf<Class<*>>(
                    java.lang.Long.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    Function1::class.java,
                    java.lang.Integer.TYPE,
                    Any::class.java
                )
                method = MethodRegistry.load(first, second, marker, 13211822, "vD14832N6715", parameterTypes)
            }
            // A null receiver needs a static method, and the cast throws if the result is not an
            // Outcome.
            component = (method as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            // Reflective failures are rethrown as their cause when there is one.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val value: String = vD14832N6715.vD14832N6715(component, "")
        return value
    }
}
