/*
 * Builds a new map with two boolean flags, the development-settings switch and the ADB switch.
 * Both are read through the probe's settings reader, stored under keys taken from ConfigRegistry
 * and kept in insertion order.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class DeveloperSettingsProvider(
    private val settings: PlatformProbe,
) : () -> Map<String, Boolean> {
    override fun invoke(): Map<String, Boolean> {
        return mutableMapOf<String, Boolean>().also { map ->
            map[ConfigRegistry.DEVELOPMENT_SETTINGS_KEY.value.asString()] =
                    settings.getSettingsReader().let { reader ->
                        val context = settings.getContext()
                        // The precondition is checked for each entry, and if it fails, invoke
                        // throws ProviderException and returns no map, not even a partial one.
                        if (!ProviderPrecondition.isSatisfied()) throw ProviderException()
                        reader.isEnabled(context, "development_settings_enabled")
                    }
            map[ConfigRegistry.ADB_ENABLED_KEY.value.asString()] =
                    settings.getSettingsReader().let { reader ->
                        val context = settings.getContext()
                        if (!ProviderPrecondition.isSatisfied()) throw ProviderException()
                        reader.isEnabled(context, "adb_enabled")
                    }
        }
    }
}
