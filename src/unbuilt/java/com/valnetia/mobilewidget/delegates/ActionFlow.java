/*
 * Wraps one source flow. On each collect, it places a selector-chosen collector between that
 * source and the caller's collector. Selectors 0 to 4 use W, while 5, 6 and every other value use
 * SwitchingFlowCollector, each built with a fixed number; those classes decide what happens to
 * each value. Collection is passed straight through, and the source's result is returned under the
 * suspend convention.
 */
package com.valnetia.mobilewidget.delegates;

import androidx.camera.camera2.adapter.W;

import com.valnetia.mobilewidget.ui.payments.processing.SwitchingFlowCollector;

import io.flutter.plugins.sharedpreferences.q;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActionFlow implements Flow {

    public final int selector;
    public final q source;

    public ActionFlow(q source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    /**
     * Selectors 0, 1, 2, 3 and 4 give W with 8, 9, 17, 18 and 19. Selectors 5 and 6 give
     * SwitchingFlowCollector with 4 and 8. Any other value, negatives included, falls to default
     * with 15; for example, selector 7 gets SwitchingFlowCollector with 15.
     */
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.selector) {
            case 0: {
                W transformingCollector = new W(flowCollector, 8);
                // COROUTINE_SUSPENDED means the source suspended and is handed up as is; any other
                // result means collection finished and becomes Unit.
                Object collect = this.source.collect(transformingCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 1: {
                W transformingCollector = new W(flowCollector, 9);
                Object collect = this.source.collect(transformingCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 2: {
                W transformingCollector = new W(flowCollector, 17);
                Object collect = this.source.collect(transformingCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 3: {
                W transformingCollector = new W(flowCollector, 18);
                Object collect = this.source.collect(transformingCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 4: {
                W transformingCollector = new W(flowCollector, 19);
                Object collect = this.source.collect(transformingCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 5: {
                SwitchingFlowCollector switchingFlowCollector = new SwitchingFlowCollector(flowCollector, 4);
                Object collect = this.source.collect(switchingFlowCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 6: {
                SwitchingFlowCollector switchingFlowCollector = new SwitchingFlowCollector(flowCollector, 8);
                Object collect = this.source.collect(switchingFlowCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                SwitchingFlowCollector switchingFlowCollector = new SwitchingFlowCollector(flowCollector, 15);
                Object collect = this.source.collect(switchingFlowCollector, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
        }
    }
}
