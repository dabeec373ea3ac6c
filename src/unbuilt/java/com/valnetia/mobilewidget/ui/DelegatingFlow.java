/*
 * Flow wrapper that, on each collect call, wraps the downstream collector in a collector chosen by
 * variant and collects upstream through it. The downstream collector is handed only to that
 * wrapper, so every value it receives has passed through it. Variants 0 to 11 use
 * TransformingCollector, 12 to 25 use TransformCollector, and 26, 27, 28 and every other value,
 * negative ones included, use MappingFlowCollector. Each wrapper gets a fixed integer argument
 * that is never equal to the variant. A new wrapper is built for each collect call, so separate
 * collections share no wrapper state.
 */
package com.valnetia.mobilewidget.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.r0;

public final class DelegatingFlow implements Flow {

    /**
     * Picks the wrapper type and its argument; it is set once, so a given instance always applies
     * the same wrapper.
     */
    public final int variant;

    /**
     * Source flow, collected once for every collect call on this wrapper.
     */
    public final r0 upstream;

    /**
     * Arguments arrive as upstream first and variant second, the reverse of the field order.
     */
    public DelegatingFlow(r0 upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    // Collects the upstream flow through a collector chosen by the variant.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Every branch returns COROUTINE_SUSPENDED unchanged when upstream collection suspends, so
        // the caller suspends too; otherwise collection has completed and Unit is returned, as the
        // Kotlin suspend-function convention requires.
        int i = this.variant;
        // Variant 0 passes 1 to TransformingCollector.
        if (i == 0) {
            Object result = this.upstream.collect(new TransformingCollector(flowCollector, 1), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } else if (i != 1) {
            // Variants 2 and 3 map to TransformingCollector arguments 10 and 16.
            if (i == 2) {
                Object result = this.upstream.collect(new TransformingCollector(flowCollector, 10), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            } else if (i == 3) {
                Object result = this.upstream.collect(new TransformingCollector(flowCollector, 16), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            } else if (i != 4) {
                // Variant 5 maps to argument 4, lower than both neighbours, so the arguments do
                // not rise along with the variant.
                if (i == 5) {
                    Object result = this.upstream.collect(new TransformingCollector(flowCollector, 4), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                } else if (i != 6) {
                    if (i != 7) {
                        if (i != 8) {
                            if (i != 9) {
                                if (i != 10) {
                                    // Variant 11 is the last TransformingCollector case, with
                                    // argument 25; from variant 12 on, TransformCollector is used.
                                    if (i == 11) {
                                        Object result = this.upstream.collect(new TransformingCollector(flowCollector, 25), continuation);
                                        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                    } else if (i == 12) {
                                        Object result = this.upstream.collect(new TransformCollector(flowCollector, 3), continuation);
                                        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                    } else if (i == 13) {
                                        Object result = this.upstream.collect(new TransformCollector(flowCollector, 5), continuation);
                                        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                    } else if (i == 14) {
                                        Object result = this.upstream.collect(new TransformCollector(flowCollector, 6), continuation);
                                        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                    } else if (i == 15) {
                                        Object result = this.upstream.collect(new TransformCollector(flowCollector, 11), continuation);
                                        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                    } else if (i == 16) {
                                        Object result = this.upstream.collect(new TransformCollector(flowCollector, 12), continuation);
                                        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                    } else if (i == 17) {
                                        Object result = this.upstream.collect(new TransformCollector(flowCollector, 15), continuation);
                                        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                    } else if (i == 18) {
                                        Object result = this.upstream.collect(new TransformCollector(flowCollector, 16), continuation);
                                        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                    } else if (i == 19) {
                                        Object result = this.upstream.collect(new TransformCollector(flowCollector, 21), continuation);
                                        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                    } else if (i != 20) {
                                        // Variants 21 to 25 take TransformCollector arguments 24,
                                        // 25, 27, 28 and 29 in order.
                                        if (i == 21) {
                                            Object result = this.upstream.collect(new TransformCollector(flowCollector, 24), continuation);
                                            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                        } else if (i == 22) {
                                            Object result = this.upstream.collect(new TransformCollector(flowCollector, 25), continuation);
                                            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                        } else if (i == 23) {
                                            Object result = this.upstream.collect(new TransformCollector(flowCollector, 27), continuation);
                                            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                        } else if (i == 24) {
                                            Object result = this.upstream.collect(new TransformCollector(flowCollector, 28), continuation);
                                            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                        } else if (i == 25) {
                                            Object result = this.upstream.collect(new TransformCollector(flowCollector, 29), continuation);
                                            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                        } else if (i != 26) {
                                            // Variant 27 uses MappingFlowCollector(1).
                                            if (i == 27) {
                                                Object result = this.upstream.collect(new MappingFlowCollector(flowCollector, 1), continuation);
                                                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                            } else if (i != 28) {
                                                // Trace for -1: each equality test above fails and
                                                // each negated test passes, so control ends up here
                                                // with argument 13; the same happens for 29, 100 or
                                                // any other value that no test matches.
                                                Object result = this.upstream.collect(new MappingFlowCollector(flowCollector, 13), continuation);
                                                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                            } else {
                                                // Reached only by variant 28.
                                                Object result = this.upstream.collect(new MappingFlowCollector(flowCollector, 10), continuation);
                                                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                            }
                                        } else {
                                            // Reached only by variant 26.
                                            Object result = this.upstream.collect(new MappingFlowCollector(flowCollector, 0), continuation);
                                            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                        }
                                    } else {
                                        // Reached only by variant 20.
                                        Object result = this.upstream.collect(new TransformCollector(flowCollector, 22), continuation);
                                        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                    }
                                } else {
                                    // Reached only by variant 10.
                                    Object result = this.upstream.collect(new TransformingCollector(flowCollector, 24), continuation);
                                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                                }
                            } else {
                                Object result = this.upstream.collect(new TransformingCollector(flowCollector, 23), continuation);
                                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                            }
                        } else {
                            Object result = this.upstream.collect(new TransformingCollector(flowCollector, 22), continuation);
                            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                        }
                    } else {
                        Object result = this.upstream.collect(new TransformingCollector(flowCollector, 21), continuation);
                        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                    }
                } else {
                    Object result = this.upstream.collect(new TransformingCollector(flowCollector, 20), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                }
            } else {
                // Reached only by variant 4.
                Object result = this.upstream.collect(new TransformingCollector(flowCollector, 17), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        } else {
            // Reached only by variant 1.
            Object result = this.upstream.collect(new TransformingCollector(flowCollector, 9), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
