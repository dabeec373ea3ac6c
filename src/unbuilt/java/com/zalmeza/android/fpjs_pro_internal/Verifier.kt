/*
 * Holds what decode() returns for the registry's verifier entry, computed once when the object
 * initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object Verifier {
    @JvmField
    val value: String = run {
        val v = ConfigRegistry.verifierEntry
        val source = v.encoded
        val decoded = source.decode()
        val content = decoded
        content
    }
}
