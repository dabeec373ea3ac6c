/*
 * Flow that collects its upstream through a ProcessingFlowCollector wrapped around the downstream
 * collector. Kind 0 passes 13 and any other kind passes 14 as the wrapper's second argument.
 */
package com.valnetia.mobilewidget.ui.quote;

import com.valnetia.mobilewidget.ui.payments.processing.ProcessingFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.q0;

public final class ForwardingFlow implements Flow {
    public final int kind;
    /**
     * Collected afresh on each collect call; nothing is kept between collections.
     */
    public final q0 upstream;

    public ForwardingFlow(q0 q0Var, int kind) {
        this.kind = kind;
        this.upstream = q0Var;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ProcessingFlowCollector collector = new ProcessingFlowCollector(flowCollector, 13);
                Object result = this.upstream.collect(collector, continuation);
                // A suspended upstream collection returns COROUTINE_SUSPENDED unchanged so the
                // calling coroutine resumes later; any other result becomes Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                ProcessingFlowCollector collector = new ProcessingFlowCollector(flowCollector, 14);
                Object result = this.upstream.collect(collector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
