/*
 * Builds six flows from one state flow held by the processing repository. Each flow gets its own
 * MappingFlow with code 11 over that state flow. statusFlow wraps it in MappingFlow2 with code 29,
 * and the other five wrap it in ProcessingFlow with caseIndex 0 to 4. So amount, fee and rate
 * collect through MappingFlowCollector codes 27 to 29, and limit and total through
 * SwitchingFlowCollector codes 0 and 1.
 */
package com.valnetia.mobilewidget.ui.payments.processing;

import androidx.lifecycle.F0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;

import kotlinx.coroutines.flow.I0;

public final class ProcessingViewModel extends F0 {
    public final ProcessingFlow amountFlow;
    public final ProcessingFlow feeFlow;
    public final ProcessingFlow limitFlow;
    public final ProcessingFlow rateFlow;
    public final MappingFlow2 statusFlow;
    public final ProcessingFlow totalFlow;

    public ProcessingViewModel() {
        W processingRepository = N.e().repoProvider().processingRepository;
        I0 stateFlow = (I0) processingRepository.b_4;
        final MappingFlow statusSource = new MappingFlow(stateFlow, 11);
        this.statusFlow = new MappingFlow2(statusSource, 29);
        this.amountFlow = new ProcessingFlow(new MappingFlow(stateFlow, 11), 0);
        this.feeFlow = new ProcessingFlow(new MappingFlow(stateFlow, 11), 1);
        this.rateFlow = new ProcessingFlow(new MappingFlow(stateFlow, 11), 2);
        this.limitFlow = new ProcessingFlow(new MappingFlow(stateFlow, 11), 3);
        this.totalFlow = new ProcessingFlow(new MappingFlow(stateFlow, 11), 4);
    }
}
