/*
 * Keeps the string form of the CONFIG registry key in a static field, set when the object is first
 * used.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ConfigHolder2 {
    @JvmField
    val pivotLabel = ConfigRegistry.CONFIG.key.asString()
}
