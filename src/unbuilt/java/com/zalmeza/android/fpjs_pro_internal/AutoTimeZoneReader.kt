package com.zalmeza.android.fpjs_pro_internal

import android.provider.Settings

/**
 * AutoTimeZoneReader reads the automatic time zone setting from global settings.
 */
internal class AutoTimeZoneReader(private val holder: AndroidIdProvider) : Function0<Int> {
    private fun getAutoTimeZone(): Int {
        // Without a default value, getInt throws SettingNotFoundException when the setting is
        // absent.
        return Settings.Global.getInt(holder.resolver, "auto_time_zone")
    }

    override operator fun invoke(): Int = getAutoTimeZone()

    internal companion object {
        private var counter = 0
        private var cachedResult = 0

        // Refreshes the cached value on the first call and then once every 9940877 calls.
        fun computeOnce(): Int {
            val iteration = counter
                counter = iteration + 1
            // Iterations 0, 9940877, 19881754 and so on recompute; every other call returns the
            // stored value.
            val shouldCompute = iteration % 9940877 == 0
            if (shouldCompute) {
                cachedResult = androidx.datastore.preferences.protobuf.i0.a()
                return cachedResult
            }
            return cachedResult
        }
    }
}
