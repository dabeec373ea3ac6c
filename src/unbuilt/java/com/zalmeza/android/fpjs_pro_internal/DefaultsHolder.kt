/*
 * Holds the DEFAULTS_HOLDER registry key as a string, resolved on first access.
 */
package com.zalmeza.android.fpjs_pro_internal

object DefaultsHolder {
    val DEFAULT_KEY = ConfigRegistry.DEFAULTS_HOLDER.key.asString()
}
