/*
 * Keeps the string form of the SETTINGS registry key in a static field, set on first use.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object SettingsHolder {
    @JvmField
    val pivotLabel = ConfigRegistry.SETTINGS.key.asString()
}
