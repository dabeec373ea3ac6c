/*
 * Returns the string that source's config looks up for its context, only once NativeLibLoader
 * reports the library loaded; otherwise it throws ProviderException.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SourceStringLookup(
    private val source: AppContextHolder
) : () -> String {
    override fun invoke(): String {
        return resolveString()
    }

    fun resolveString(): String {
        return if (NativeLibLoader.isLibraryLoaded()) {
            source
                .config
                .lookup(source.context)!!
        } else {
            throw ProviderException()
        }
    }
}
