/*
 * Flow that feeds its source into a wrapping collector chosen by mode and passes values on to the
 * downstream collector. Modes 0 to 5 use W with a different integer argument each. Mode 6 uses
 * TransformCollector, mode 7 uses SwitchingFlowCollector, and modes 8, 9 and any other value use
 * WalletFlowCollector with 0, 2 and 9. Each branch follows the suspend-function convention: it
 * returns COROUTINE_SUSPENDED when the source's collect suspends, so the caller resumes through
 * the continuation, and Unit otherwise.
 */
package com.valnetia.mobilewidget.core.service;

import androidx.camera.camera2.adapter.W;

import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository;
import com.valnetia.mobilewidget.ui.TransformCollector;
import com.valnetia.mobilewidget.ui.payments.processing.SwitchingFlowCollector;
import com.valnetia.mobilewidget.ui.wallet.WalletFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.I0;

public final class MappedFlow implements Flow {
    /**
     * Fixed at construction, so every collection of one instance uses the same wrapper.
     */
    public final int mode;
    public final I0 source;

    /**
     * mode is not range-checked; negative values and values above 9 fall to the default branch.
     */
    public MappedFlow(I0 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {

        // Every collect call builds a fresh wrapper, so separate collections share no collector
        // state.
        switch (mode) {
            case 0: {
                W transformingCollector = new W(collector, 7);
                Object result = source.collect(transformingCollector, continuation);
                // Any non-suspended result from the source is replaced by Unit, since this collect
                // completes with no value of its own.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                W transformingCollector = new W(collector, 10);
                Object result = source.collect(transformingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                W transformingCollector = new W(collector, 12);
                Object result = source.collect(transformingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                W transformingCollector = new W(collector, 29);
                Object result = source.collect(transformingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                W transformingCollector = new W(collector, 22);
                Object result = source.collect(transformingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                W transformingCollector = new W(collector, 23);
                Object result = source.collect(transformingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                TransformCollector transformCollector = new TransformCollector(collector, 26);
                Object result = source.collect(transformCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                SwitchingFlowCollector switchingCollector = new SwitchingFlowCollector(collector, 22);
                Object result = source.collect(switchingCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 8: {
                WalletFlowCollector walletCollector = new WalletFlowCollector(collector, 0);
                Object result = source.collect(walletCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 9: {
                WalletFlowCollector walletCollector = new WalletFlowCollector(collector, 2);
                Object result = source.collect(walletCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Covers every mode other than 0 to 9, for example 10 or -1.
            default: {
                WalletFlowCollector walletCollector = new WalletFlowCollector(collector, 9);
                Object result = source.collect(walletCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }

    public MappedFlow(I0 source, PaymentFormRepository paymentFormRepository, int mode) {
        this.mode = mode;
        this.source = source;
    }
}
