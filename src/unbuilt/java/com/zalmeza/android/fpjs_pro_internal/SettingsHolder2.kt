/*
 * Holds one endpoint string, read from ConfigRegistry.settings when the object is first used;
 * @JvmField exposes it as a static field.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object SettingsHolder2 {
    @JvmField
    val endpoint: String = ConfigRegistry.settings.entry.value()
}
