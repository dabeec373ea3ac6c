/*
 * Wraps a MappingFlow and, when collected, passes the source's values to a wrapper around the
 * downstream collector, with caseIndex picking the wrapper and its code. Cases 0 to 2 use
 * MappingFlowCollector, 3 to 13 use SwitchingFlowCollector, and 14 and any other value use
 * WalletFlowCollector. The result is the suspension marker when the source suspends and Unit
 * otherwise.
 */
package com.valnetia.mobilewidget.ui.payments.processing;

import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector;
import com.valnetia.mobilewidget.ui.wallet.WalletFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProcessingFlow implements Flow {
    public final int caseIndex;
    public final MappingFlow source;

    /**
     * Defaults caseIndex to 10, the one case that builds SwitchingFlowCollector through its
     * single-argument constructor.
     */
    public ProcessingFlow(MappingFlow source) {
        this.caseIndex = 10;
        this.source = source;
    }

    public ProcessingFlow(MappingFlow source, int n) {
        this.caseIndex = n;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        final Object result;
        // Codes per case: 0, 1 and 2 give MappingFlowCollector 27, 28 and 29; 3 to 9 give
        // SwitchingFlowCollector 0, 1, 2, 9, 12, 16 and 18; 11 to 13 give 26, 27 and 28. For
        // example, ProcessingFlow(source, 4) collects through SwitchingFlowCollector(collector,
        // 1).
        switch (this.caseIndex) {
            // Any caseIndex without its own label, such as a negative value or 15, lands here and
            // uses WalletFlowCollector with code 3.
            default: {
                result = this.source.collect(new WalletFlowCollector(collector, 3), continuation);
                break;
            }
            case 14: {
                result = this.source.collect(new WalletFlowCollector(collector, 1), continuation);
                break;
            }
            case 13: {
                result = this.source.collect(new SwitchingFlowCollector(collector, 28), continuation);
                break;
            }
            case 12: {
                result = this.source.collect(new SwitchingFlowCollector(collector, 27), continuation);
                break;
            }
            case 11: {
                result = this.source.collect(new SwitchingFlowCollector(collector, 26), continuation);
                break;
            }
            case 10: {
                result = this.source.collect(new SwitchingFlowCollector(collector), continuation);
                break;
            }
            case 9: {
                result = this.source.collect(new SwitchingFlowCollector(collector, 18), continuation);
                break;
            }
            case 8: {
                result = this.source.collect(new SwitchingFlowCollector(collector, 16), continuation);
                break;
            }
            case 7: {
                result = this.source.collect(new SwitchingFlowCollector(collector, 12), continuation);
                break;
            }
            case 6: {
                result = this.source.collect(new SwitchingFlowCollector(collector, 9), continuation);
                break;
            }
            case 5: {
                result = this.source.collect(new SwitchingFlowCollector(collector, 2), continuation);
                break;
            }
            case 4: {
                result = this.source.collect(new SwitchingFlowCollector(collector, 1), continuation);
                break;
            }
            case 3: {
                result = this.source.collect(new SwitchingFlowCollector(collector, 0), continuation);
                break;
            }
            case 2: {
                result = this.source.collect(new MappingFlowCollector(collector, 29), continuation);
                break;
            }
            case 1: {
                result = this.source.collect(new MappingFlowCollector(collector, 28), continuation);
                break;
            }
            case 0: {
                result = this.source.collect(new MappingFlowCollector(collector, 27), continuation);
                break;
            }
        }
        // The suspension marker goes back unchanged so the caller's coroutine can resume; any
        // other result means collection ended and becomes Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
