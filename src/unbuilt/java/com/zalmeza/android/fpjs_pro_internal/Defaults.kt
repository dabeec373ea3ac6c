/*
 * Holds what decode() returns for the registry's defaults entry, computed once when the object
 * initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object Defaults {
    @JvmField
    val value: String = run {
        val source = ConfigRegistry.defaultsEntry
        val reference = source.encoded
        val value = reference.decode()
        val result = value
        result
    }
}
