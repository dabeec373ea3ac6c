/*
 * Returns a string key from a cache holder's store, or throws ProviderException when the native
 * library did not load; its companion also hands out a uid that is refreshed only periodically.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class NativeIdSupplier(
    private val holder: CacheHolder
) : () -> String {
    override operator fun invoke(): String {
        val store = holder.store
        if (!NativeLibLoader.isLibraryLoaded()) {
            throw ProviderException()
        }
        return store.getKeyThirteen()
    }

    companion object {
        private var cachedUid = 0
        private var callCount = 0

        // Refreshes the cached uid only once every 5942582 calls
        @JvmStatic
        fun currentUid(): Int {
            val count = callCount
            callCount++
            if (count % 5942582 == 0) {
                cachedUid = Process.myUid()
            }
            return cachedUid
        }
    }
}
