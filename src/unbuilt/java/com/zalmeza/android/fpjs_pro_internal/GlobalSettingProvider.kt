/*
 * Reads one global system setting through the owner's content resolver, decoding the setting's
 * name on each call. The companion caches the process CPU time.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process
import android.provider.Settings

internal class GlobalSettingProvider(@JvmField val owner: SettingsHolder) : () -> String {
    override fun invoke(): String {
        val state = SettingsHolder.primaryState
        SettingsHolder.secondaryState = (state + 0x61) % 128
        val resolver = owner.resolver
        SettingsHolder.secondaryState = (state + 0x45) % 128
        // Either non-null assertion can throw NullPointerException: the first when the owner has
        // no resolver, the second when the setting is unset.
        return Settings.Global.getString(resolver!!, EncodedStrings.GLOBAL_SETTING_KEY.encoded.decode())!!
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var lastCpuTime = 0

        // Refreshes the cached CPU time only once every 5881337 calls.
        @JvmStatic
        fun cachedCpuTime(): Int {
            val count = callCount
            val remainder = count % 5881337
            callCount = count + 1
            if (remainder != 0) {
                return lastCpuTime
            }
            // Only the low 32 bits of the CPU milliseconds are kept.
            lastCpuTime = Process.getElapsedCpuTime().toInt()
            return lastCpuTime
        }
    }
}
