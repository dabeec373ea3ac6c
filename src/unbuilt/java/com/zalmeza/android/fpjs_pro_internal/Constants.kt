/*
 * Holds what decode() returns for the registry's constants entry, computed once when the object
 * initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object Constants {
    @JvmField
    val value: String = run {
        val source = ConfigRegistry.constantsEntry
        val reference = source.encoded
        val value = reference.decode()
        val result = value
        result
    }
}
