/*
 * Wraps one call in a suspendable block that takes a CoroutineScope: running it asks
 * ValnetiaWidgetManager's closeWidgetListener to close the widget, and does nothing when no
 * listener is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.widget

import com.valnetia.mobilewidget.ValnetiaWidgetManager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

internal class CloseWidgetLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CloseWidgetLambda(2, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Each call builds a fresh instance and runs its body at once; the body has no suspension
        // point and returns Unit.
        return (create(p1, p2) as CloseWidgetLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        ValnetiaWidgetManager.closeWidgetListener?.closeWidget()
        return Unit
    }
}
