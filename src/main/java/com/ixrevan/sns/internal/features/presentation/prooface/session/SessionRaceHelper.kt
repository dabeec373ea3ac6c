/*
 * Runs two suspending branches concurrently and returns the result of whichever finishes first,
 * cancelling the other.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select

internal object SessionRaceHelper {
    suspend fun <T1, T2> raceBranches(
        first: suspend () -> T1,
        second: suspend () -> T2,
    ): Any? =
        coroutineScope {
            val a = async { first() }
            val b = async { second() }

            // select resumes with the first deferred to complete, and if that branch threw, its
            // exception is rethrown here.
            val winner = select<Any?> {
                a.onAwait { it }
                b.onAwait { it }
            }

            // Cancels the losing branch so that coroutineScope can return without waiting for it
            // to finish.
            coroutineContext.cancelChildren() // Cancel the other branch
            winner
        }

    // Returns the result of whichever branch completes first
    suspend fun <T1, T2> race(
        first: suspend () -> T1,
        second: suspend () -> T2,
    ): Any? = raceBranches(first, second)
}
