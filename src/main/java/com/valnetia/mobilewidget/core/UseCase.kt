/*
 * Moves work onto a dispatcher and turns thrown errors into an ErrorResult value.
 */
package com.valnetia.mobilewidget.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Base of the widget's use cases: [execute] runs a block on [dispatcher] and hands back its value or error as an [Outcome]. */
abstract class UseCase @JvmOverloads constructor(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun execute(block: suspend () -> Any?): Outcome = withContext(dispatcher) {
        try {
            ValueResult(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorResult(e)
        }
    }
}
