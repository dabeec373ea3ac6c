/*
 * Wraps a source flow and, when collected, feeds it through a wrapper around the downstream
 * collector picked by caseIndex. caseIndex 0 uses MappingFlowCollector with code 16, 1 to 6 use
 * SwitchingFlowCollector with codes 3, 6, 20, 21, 24 and 25, and any other value uses
 * SwitchingFlowCollector with code 29.
 */
package com.valnetia.mobilewidget.ui.payments.methods;

import com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector;
import com.valnetia.mobilewidget.ui.payments.processing.SwitchingFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.r0;

public final class MappedFlow implements Flow {
    public final int caseIndex;
    public final r0 source;

    public MappedFlow(o0 source, int n) {
        this.caseIndex = n;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int n = this.caseIndex;
        Object collect = this.source.collect(n != 0 ? (n != 1 ? (n != 2 ? (n != 3 ? (n != 4 ? (n != 5 ? (n != 6 ? new SwitchingFlowCollector(collector, 29) : new SwitchingFlowCollector(collector, 25)) : new SwitchingFlowCollector(collector, 24)) : new SwitchingFlowCollector(collector, 21)) : new SwitchingFlowCollector(collector, 20)) : new SwitchingFlowCollector(collector, 6)) : new SwitchingFlowCollector(collector, 3)) : new MappingFlowCollector(collector, 16), continuation);
        // The suspension marker is passed up so the caller's coroutine resumes later; any other
        // result means collection finished, and Unit is returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
