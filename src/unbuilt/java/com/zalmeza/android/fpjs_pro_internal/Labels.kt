/*
 * Holds what decode() returns for the registry's labels entry, computed once when the object
 * initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object Labels {
    @JvmField
    val value: String = run {
        val source = ConfigRegistry.labelsEntry
        val value = source.encoded.decode()
        val result = value
        result
    }
}
