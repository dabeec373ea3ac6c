/*
 * Reports whether the native library could be loaded, attempting the load at most once and caching
 * the answer for all later calls.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object NativeLibLoader {

    /**
     * The lazy delegate is synchronized by default, so concurrent first callers trigger a single
     * load attempt, and a failure stays cached as false.
     */
    private val libraryLoaded: Boolean by lazy {
        LibraryLoadProbe.instance.tryLoadLibrary()
    }

    fun isLibraryLoaded(): Boolean {
        return libraryLoaded
    }

    private class LibraryLoadProbe private constructor() {

        companion object Factory {
            val instance = LibraryLoadProbe()
        }

        fun tryLoadLibrary(): Boolean {
            return try {
                System.loadLibrary("fp")
                true
            } catch (ignored: UnsatisfiedLinkError) {
                false
            } catch (ignored: Exception) {
                false
            }
        }
    }
}
