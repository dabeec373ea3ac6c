/*
 * Sealed set of failures a capture can return, each wrapping the throwable that caused it.
 */
package com.ixrevan.fisherman

sealed interface FishermanError {
    val throwable: Throwable

    data class Closed(override val throwable: Throwable) : FishermanError

    data class InitializationFailure(override val throwable: Throwable) : FishermanError

    data class FingerprintFailure(override val throwable: Throwable) : FishermanError
}
