/*
 * Wraps a source flow, and on collect routes its values through one of several collector wrappers
 * chosen by caseIndex. Each wrapper receives the downstream collector and a fixed number, so one
 * class serves many mapped flows built with different case indexes. collect passes on the
 * suspension marker when the source suspends and returns Unit otherwise, so callers see an
 * ordinary suspending flow.
 */
package com.valnetia.mobilewidget;

import androidx.camera.camera2.adapter.W;

import com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector;
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentViewModel;
import com.valnetia.mobilewidget.ui.payments.processing.SwitchingFlowCollector;
import com.valnetia.mobilewidget.ui.wallet.WalletFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.G0;
import kotlinx.coroutines.flow.p0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @noinspection unused, rawtypes, unchecked
 */
public final class MappedFlow implements Flow {
    /**
     * Fixed at construction. Values 0 to 10 each pick a case in collect, and any other value uses
     * the wallet collector.
     */
    public final int caseIndex;
    @NotNull
    public final G0 source;

    /**
     * source is cast to G0, so passing any other type throws ClassCastException here rather than
     * at collect time.
     */
    public MappedFlow(@NotNull final Object source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = (G0) source;
    }

    /**
     * Always selects case 6, and the view model argument is not stored.
     */
    public MappedFlow(@NotNull p0 source,
            MakePaymentViewModel viewModel) {
        this.caseIndex = 6;
        this.source = source;
    }

    @Nullable
    @Override
    public Object collect(@NotNull final FlowCollector collector,
            @NotNull final Continuation continuation) {
        // Example: caseIndex 6 wraps the collector as MappingFlowCollector(collector, 5), and
        // caseIndex 0 uses W(collector, 2). The second argument differs per case and is passed as
        // given.
        switch (caseIndex)
        {
            case 0: {
                Object _tmp;
                final W _collector = new W(collector, 2);

                // Each case returns at once, so only one wrapper is built per collect call.
                _tmp = this.source.collect(_collector, continuation);
                // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends. Any
                // completed result is replaced by Unit.
                return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
            }
            case 1: {
                Object _tmp;
                final W _collector = new W(collector, 11);

                _tmp = this.source.collect(_collector, continuation);
                return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
            }
            case 2: {
                Object _tmp;
                final W _collector = new W(collector, 13);

                _tmp = this.source.collect(_collector, continuation);
                return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
            }
            case 3: {
                Object _tmp;
                // Cases 3 and 4 use TransformingCollector, named by its full path, with arguments
                // 2 and 3.
                final com.valnetia.mobilewidget.ui.TransformingCollector _collector = new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 2);

                _tmp = this.source.collect(_collector, continuation);
                return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
            }
            case 4: {
                Object _tmp;
                final com.valnetia.mobilewidget.ui.TransformingCollector _collector = new com.valnetia.mobilewidget.ui.TransformingCollector(collector, 3);

                _tmp = this.source.collect(_collector, continuation);
                return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
            }
            case 5: {
                Object _tmp;
                // Cases 5 to 9 all use MappingFlowCollector and differ only in the second
                // argument.
                final MappingFlowCollector _collector = new MappingFlowCollector(collector, 4);

                _tmp = this.source.collect(_collector, continuation);
                return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
            }
            case 6: {
                Object _tmp;
                final MappingFlowCollector _collector = new MappingFlowCollector(collector, 5);

                _tmp = this.source.collect(_collector, continuation);
                return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
            }
            case 7: {
                Object _tmp;
                final MappingFlowCollector _collector = new MappingFlowCollector(collector, 6);

                _tmp = this.source.collect(_collector, continuation);
                return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
            }
            case 8: {
                Object _tmp;
                final MappingFlowCollector _collector = new MappingFlowCollector(collector, 11);

                _tmp = this.source.collect(_collector, continuation);
                return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
            }
            case 9: {
                Object _tmp;
                final MappingFlowCollector _collector = new MappingFlowCollector(collector, 14);

                _tmp = this.source.collect(_collector, continuation);
                return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
            }
            case 10: {
                Object _tmp;
                // Case 10 is the only case that uses SwitchingFlowCollector.
                final SwitchingFlowCollector _collector = new SwitchingFlowCollector(collector, 11);

                _tmp = this.source.collect(_collector, continuation);
                return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
            }
        }
        // Reached by every caseIndex without a case, including negatives, because each case above
        // returns instead of falling through.
        Object _tmp;
        final WalletFlowCollector _collector = new WalletFlowCollector(collector, 4);

        _tmp = this.source.collect(_collector, continuation);
        return _tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? _tmp : Unit.INSTANCE;
    }
}
