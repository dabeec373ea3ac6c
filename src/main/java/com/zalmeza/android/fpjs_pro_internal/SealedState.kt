/*
 * Seven stateless singleton states, so a when over all seven needs no else branch.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class SealedState {
    object Pending : SealedState()

    object Success : SealedState()

    object Failure : SealedState()

    object Cancelled : SealedState()

    object TimedOut : SealedState()

    object Skipped : SealedState()

    object Unavailable : SealedState()
}
