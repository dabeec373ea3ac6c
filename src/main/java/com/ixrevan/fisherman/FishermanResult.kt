/*
 * Typed capture outcome; Err carries Nothing, so it fits any FishermanResult<T> through
 * covariance.
 */
package com.ixrevan.fisherman

/**
 * Result of capture: Ok with the data, or Err with the reason.
 */
sealed interface FishermanResult<out T> {
    data class Ok<out T>(val data: T) : FishermanResult<T>

    data class Err(val error: FishermanError) : FishermanResult<Nothing>
}
