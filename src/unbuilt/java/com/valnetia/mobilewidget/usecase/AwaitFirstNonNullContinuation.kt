/*
 * Carries the state of a suspended awaitFirstNonNull call between suspensions. On each resume,
 * result takes the resumed value, label records where to continue, and spilledValue keeps a local
 * value alive across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.usecase

import com.google.crypto.tink.aead.m
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes RepositoryDependencies.awaitFirstNonNull; ContinuationImpl is internal to the standard library.
class AwaitFirstNonNullContinuation(
    val continuation: RepositoryDependencies<Any?>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var spilledValue: m? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit is set on every resume before awaitFirstNonNull is re-entered with this
        // object as its continuation.
        label = label or Int.MIN_VALUE
        return RepositoryDependencies.awaitFirstNonNull(continuation, this)
    }
}
