/*
 * Keeps the string form of the PREFERENCES registry key in a static field, set on first use.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object PreferencesHolder {
    @JvmField
    val pivotLabel: String = ConfigRegistry.PREFERENCES.key.asString()
}
