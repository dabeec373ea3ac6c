/*
 * Routes collection of a MappingFlow through one of a fixed set of intermediate collectors.
 * collect picks a wrapper for the downstream collector from the variant number, then collects the
 * source with that wrapper, so every value the source emits reaches the caller's collector only
 * through the wrapper. The variant and source are fixed at construction and read on each collect
 * call, so one instance can be collected any number of times, each call invoking source.collect
 * again. The suspension marker from the source is passed straight up; otherwise Unit is returned.
 */
package com.valnetia.mobilewidget.repository.impl;

import androidx.camera.camera2.adapter.W;

import com.valnetia.mobilewidget.model.response.TransactionStatus2;
import com.valnetia.mobilewidget.ui.check.CheckViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow2 implements Flow {
    /**
     * Selects the wrapping collector in collect: 0 uses W with code 21, 1 to 10 use
     * TransformingCollector, 11 to 17 use TransformCollector, and 18 to 28 use
     * MappingFlowCollector. Any other value, negative ones included, falls to the default
     * MappingFlowCollector with code 26.
     */
    public final int variant;
    /**
     * Upstream flow; it is handed the wrapper, never the caller's collector directly.
     */
    public final MappingFlow source;

    /**
     * There is no range check on variant, so an out-of-range number quietly selects the default
     * branch.
     */
    public MappingFlow2(MappingFlow source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    // Each variant wraps the downstream collector in a different mapping collector.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        MappingFlow source = this.source;
        // Each branch builds a new wrapper around the same downstream collector, so each collect
        // call gets its own wrapper instance.
        switch (this.variant) {
            case 0: {
                // Variant 0 passes W the code 21. If source.collect suspends it returns
                // COROUTINE_SUSPENDED, which must be returned unchanged so the coroutine machinery
                // resumes the caller later. Any other result means collection finished and is
                // replaced by Unit, the value a Flow.collect completes with.
                Object result = source.collect(new W(collector, 21), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                // Variants 1 to 10 share TransformingCollector and differ only in the integer
                // passed with it: variant 1 passes 0 and variant 2 passes 19. The codes do not
                // rise with the variants, so the table must be read case by case.
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 0), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 19), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                // Example: a MappingFlow2 built with variant 3 collects the source through
                // TransformingCollector(collector, 7).
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 7), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 8), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 12), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 13), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 15), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 8: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 18), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 9: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 26), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 10: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 28), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 11: {
                // Variants 11 to 17 switch to TransformCollector, a different class from the one
                // above despite the similar name. They use codes 4, 8, 10, 14, 18, 19 and 23 in
                // that order.
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformCollector(collector, 4), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 12: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformCollector(collector, 8), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 13: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformCollector(collector, 10), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 14: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformCollector(collector, 14), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 15: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformCollector(collector, 18), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 16: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformCollector(collector, 19), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 17: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.TransformCollector(collector, 23), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 18: {
                TransactionStatus2 success = TransactionStatus2.SUCCESS;
                // Variant 18, which the one-argument constructor sets, is the only branch that
                // builds MappingFlowCollector without a code.
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 19: {
                // Variants 19 to 28 pass codes 8, 9, 12, 15, 18, 19, 20, 22, 23 and 25 to
                // MappingFlowCollector, in that order.
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector, 8), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 20: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector, 9), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 21: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector, 12), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 22: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector, 15), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 23: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector, 18), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 24: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector, 19), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 25: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector, 20), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 26: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector, 22), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 27: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector, 23), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 28: {
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector, 25), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // Reached for 29 and above and for negative variants; it uses code 26, one past
                // the code of variant 28.
                Object result = source.collect(new com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector(collector, 26), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores only source and variant, exactly like the two-argument constructor, so collect
     * behaves the same whichever of the two is used.
     */
    public MappingFlow2(MappingFlow source, CheckViewModel checkViewModel, int variant) {
        this.variant = variant;
        this.source = source;
    }

    /**
     * Fixes the variant at 18, so collect wraps the downstream collector in the code-less
     * MappingFlowCollector.
     */
    public MappingFlow2(MappingFlow source) {
        this.variant = 18;
        TransactionStatus2 success = TransactionStatus2.SUCCESS;
        this.source = source;
    }
}
