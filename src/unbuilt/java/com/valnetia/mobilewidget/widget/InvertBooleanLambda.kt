/*
 * A suspendable block that takes a Boolean and returns its negation, e.g. true gives false; it
 * never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.widget

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class InvertBooleanLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<Boolean, Continuation<Any?>, Any?> {
    var value: Boolean = false


    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = InvertBooleanLambda(2, completion as Continuation<Any?>)
        // Each run copies its argument into a fresh instance; a null or non-Boolean argument makes
        // this cast throw.
        lambda.value = value as Boolean
        return lambda
    }

    override fun invoke(p1: Boolean, p2: Continuation<Any?>): Any? {
        // invoke goes through create, so value is always the argument rather than the field's
        // default false.
        return (create(p1, p2) as InvertBooleanLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        return !value
    }
}
