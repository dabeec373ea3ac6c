/*
 * Holds the VALUE_HOLDER registry key as a string, resolved on first access.
 */
package com.zalmeza.android.fpjs_pro_internal

object ValueHolder {
    val DEFAULT_KEY = ConfigRegistry.VALUE_HOLDER.key.asString()
}
