/*
 * Supplies the JVM default time zone id, for example America/New_York, as a function that takes a
 * context argument.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.util.TimeZone

internal object TimeZoneIdProvider : (SafeWithTimeoutProContext) -> String {
    override fun invoke(context: SafeWithTimeoutProContext): String {
        return getTimeZoneId(context)
    }

    fun getTimeZoneId(context: SafeWithTimeoutProContext): String {
        // TimeZone.getDefault is read at call time, so a changed default shows up in the next
        // call.
        return TimeZone.getDefault().id
    }
}
