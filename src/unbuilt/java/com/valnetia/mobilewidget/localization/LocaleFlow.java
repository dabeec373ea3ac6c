/*
 * A fixed selector picks which collector wraps the caller's collector, and the source is collected
 * into that wrapper. A suspension from the source is passed up, and completion becomes Unit. Each
 * collect makes a new wrapper, so separate collections never share one created here.
 */
package com.valnetia.mobilewidget.localization;

import androidx.camera.camera2.adapter.W;

import com.valnetia.mobilewidget.ui.ForwardingCollector;
import com.valnetia.mobilewidget.ui.TransformCollector;
import com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.p;

public final class LocaleFlow implements Flow {

    public final int selector;
    public final p source;

    public LocaleFlow(p source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    /**
     * Selectors 0 and 1 use W with 14 and 25, 2 uses ForwardingCollector with 6, and 3 uses
     * TransformCollector with 20. Any other value, such as 4 or -1, uses MappingFlowCollector with
     * 17.
     */
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.selector) {
            case 0: {
                W transformingCollector = new W(flowCollector, 14);
                // Each branch returns right after its collect, so exactly one wrapper is attached
                // per call.
                Object collect = this.source.collect(transformingCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 1: {
                W transformingCollector = new W(flowCollector, 25);
                Object collect = this.source.collect(transformingCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 2: {
                ForwardingCollector forwardingCollector = new ForwardingCollector(flowCollector, 6);
                Object collect = this.source.collect(forwardingCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 3: {
                TransformCollector transformCollector = new TransformCollector(flowCollector, 20);
                Object collect = this.source.collect(transformCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                MappingFlowCollector mappingFlowCollector = new MappingFlowCollector(flowCollector, 17);
                Object collect = this.source.collect(mappingFlowCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
        }
    }
}
