/*
 * Flow that wraps a source flow. When collected, it collects the source through a
 * QuoteFlowCollector built around the downstream collector and the view model. Mode 0 passes 0 to
 * that collector, and any other mode passes 2.
 */
package com.valnetia.mobilewidget.ui.quote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.q0;

public final class MappedFlow implements Flow {
    public final int mode;
    public final q0 source;
    public final QuoteViewModel2 owner;

    public MappedFlow(q0 q0Var, QuoteViewModel2 quoteViewModel2, int mode) {
        this.mode = mode;
        this.source = q0Var;
        this.owner = quoteViewModel2;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (mode) {
            case 0: {
                Object collect = source.collect(new QuoteFlowCollector(flowCollector, owner, 0), continuation);
                // A suspended result is passed up unchanged so the caller resumes later; otherwise
                // Unit marks that collection finished.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            }
            default: {
                Object collect = source.collect(new QuoteFlowCollector(flowCollector, owner, 2), continuation);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
