/*
 * A flow that, when collected, wraps the downstream collector in one of several collector types
 * chosen by the variant fixed at construction, then collects the upstream flow into that wrapper.
 * Items therefore pass from upstream through the wrapper to the caller's collector, and the
 * wrapper alone decides how each item is changed or forwarded. Neither the upstream nor the
 * variant changes after construction, so one instance applies the same wrapping on every
 * collection.
 */
package com.valnetia.mobilewidget.repository.impl;

import androidx.camera.camera2.adapter.W;

import com.valnetia.mobilewidget.ui.ForwardingCollector;
import com.valnetia.mobilewidget.ui.TransformCollector;
import com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector;
import com.valnetia.mobilewidget.ui.payments.processing.SwitchingFlowCollector;
import com.valnetia.mobilewidget.ui.wallet.WalletFlowCollector;

import kotlin.Unit;

public final class MappingFlow implements kotlinx.coroutines.flow.j {
    /**
     * Values 0 to 10 select their own case; any other value, including negatives, uses the default
     * case.
     */
    public final int variant;
    /**
     * Collected afresh on every collect call of this flow; no state is kept between collections.
     */
    public final kotlinx.coroutines.flow.j upstream;

    public MappingFlow(kotlinx.coroutines.flow.j upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.k collector, kotlin.coroutines.d continuation) {
        // Each variant wraps the downstream collector in a different mapping collector
        switch (this.variant) {
            case 0: {
                // The second constructor argument is fixed per case, e.g. variant 0 gives
                // W(collector, 16) and variant 1 gives W(collector, 28). Two variants can share a
                // collector type and differ only in this number.
                W wrapped = new W(collector, 16);
                Object result = this.upstream.collect(wrapped, continuation);
                // Coroutine convention: if the upstream collection suspended, the
                // COROUTINE_SUSPENDED marker is passed back to the caller; any other result means
                // collection finished and is replaced by Unit.
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                W wrapped = new W(collector, 28);
                Object result = this.upstream.collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                TransformCollector wrapped = new TransformCollector(collector, 11);
                Object result = this.upstream.collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                TransformCollector wrapped = new TransformCollector(collector, 14);
                Object result = this.upstream.collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 4: {
                // Variants 4, 5 and 6 share ForwardingCollector, with arguments 1, 2 and 9.
                ForwardingCollector wrapped = new ForwardingCollector(collector, 1);
                Object result = this.upstream.collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 5: {
                ForwardingCollector wrapped = new ForwardingCollector(collector, 2);
                Object result = this.upstream.collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 6: {
                ForwardingCollector wrapped = new ForwardingCollector(collector, 9);
                Object result = this.upstream.collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 7: {
                MappingFlowCollector wrapped = new MappingFlowCollector(collector, 21);
                Object result = this.upstream.collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 8: {
                MappingFlowCollector wrapped = new MappingFlowCollector(collector, 24);
                Object result = this.upstream.collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 9: {
                SwitchingFlowCollector wrapped = new SwitchingFlowCollector(collector, 7);
                Object result = this.upstream.collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 10: {
                WalletFlowCollector wrapped = new WalletFlowCollector(collector, 5);
                Object result = this.upstream.collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Reached for variant 11 and above or below 0, e.g. variant 42 gives
            // WalletFlowCollector(collector, 6), which differs from variant 10's argument 5.
            default: {
                WalletFlowCollector wrapped = new WalletFlowCollector(collector, 6);
                Object result = this.upstream.collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
