/*
 * Dispatches an Outcome to a suspending success or failure callback and normalizes the callback's
 * return to Unit.
 */
package com.ixrevan.sns.internal.core.domain.base;

import com.ixrevan.sns.internal.features.data.model.common.Outcome;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public abstract class ResultHandler {

    public static final Object handleResult(Outcome outcome, Function2 onFailure, Function2 onSuccess, Continuation continuation) {
        Object result;
        if (outcome.isSuccess()) {
            result = onSuccess.invoke(((Outcome.Success) outcome).getValue(), continuation);
        } else if (!outcome.isFailure()) {
            return Unit.INSTANCE;
        } else {
            result = onFailure.invoke(((Outcome.Failure) outcome).getException(), continuation);
        }
        // The suspension marker must pass through so the caller suspends; any other callback
        // result is discarded.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
