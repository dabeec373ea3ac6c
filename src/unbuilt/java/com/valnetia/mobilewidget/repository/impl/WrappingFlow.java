/*
 * Works like MappingFlow: collecting it wraps the downstream collector in a collector chosen by
 * the variant and collects the upstream into that wrapper. It hands back Unit on completion, or
 * the suspension marker when upstream suspends. Here the upstream is held as n0 and cast to I0 at
 * each collect, so an upstream of another type fails with ClassCastException only when collected,
 * not when constructed.
 */
package com.valnetia.mobilewidget.repository.impl;

import androidx.camera.camera2.adapter.W;

import com.valnetia.mobilewidget.ui.ForwardingCollector;
import com.valnetia.mobilewidget.ui.TransformCollector;
import com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector;
import com.valnetia.mobilewidget.ui.payments.processing.SwitchingFlowCollector;
import com.valnetia.mobilewidget.ui.wallet.WalletFlowCollector;

import kotlin.Unit;

import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.n0;

public final class WrappingFlow implements kotlinx.coroutines.flow.j {
    /**
     * Values 0 to 5 have their own case; everything else, including negatives, reaches the
     * default.
     */
    public final int variant;
    public final n0 upstream;

    public WrappingFlow(n0 upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.k collector, kotlin.coroutines.d continuation) {
        // Each variant wraps the downstream collector in a different mapping collector
        switch (this.variant) {
            case 0: {
                W wrapped = new W(collector, 20);
                // Variant numbers do not match MappingFlow's: variant 0 here pairs W with 20, not
                // 16, so the two classes' variants are not interchangeable.
                Object result = ((I0) this.upstream).collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                W wrapped = new W(collector, 26);
                Object result = ((I0) this.upstream).collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                TransformCollector wrapped = new TransformCollector(collector, 29);
                Object result = ((I0) this.upstream).collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                ForwardingCollector wrapped = new ForwardingCollector(collector, 0);
                Object result = ((I0) this.upstream).collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 4: {
                n0 source = this.upstream;
                // Reading upstream into a local first has the same effect as the direct field
                // reads in the other cases.
                MappingFlowCollector wrapped = new MappingFlowCollector(collector, 3);
                Object result = ((I0) source).collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 5: {
                SwitchingFlowCollector wrapped = new SwitchingFlowCollector(collector, 19);
                Object result = ((I0) this.upstream).collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                // Variant 6 or any out-of-range value such as -1 gives
                // WalletFlowCollector(collector, 7).
                WalletFlowCollector wrapped = new WalletFlowCollector(collector, 7);
                Object result = ((I0) this.upstream).collect(wrapped, continuation);
                return result != kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
