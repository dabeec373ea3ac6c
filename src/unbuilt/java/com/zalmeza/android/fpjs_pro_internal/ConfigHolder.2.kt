/*
 * Holds the CONFIG_HOLDER registry key as a string, resolved on first access.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConfigHolder {
    val DEFAULT_KEY = ConfigRegistry.CONFIG_HOLDER.key.asString()
}
