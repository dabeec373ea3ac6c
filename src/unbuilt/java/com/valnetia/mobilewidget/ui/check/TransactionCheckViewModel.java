package com.valnetia.mobilewidget.ui.check;

import androidx.lifecycle.F0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.core.W;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;
import com.valnetia.mobilewidget.ui.DelegatingFlow;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.y0;

/**
 * View model for the transaction check screen. It takes its repository from the shared provider
 * rather than from a constructor argument.
 */
public final class TransactionCheckViewModel extends F0 {
    public final W repository;
    public final RiskConfigUseCase useCase;
    public final kotlinx.coroutines.channels.l events;
    public final o0 state;
    public final androidx.lifecycle.j liveState;
    public final MappingFlow2 historyRepository;
    public final androidx.datastore.core.u cache;

    public TransactionCheckViewModel() {
        W widgetRepository = com.google.firebase.firestore.pipeline.N.e().repoProvider().transactionRepository;
        RiskConfigUseCase riskConfigUseCase = new RiskConfigUseCase(4);
        this.repository = widgetRepository;
        this.useCase = riskConfigUseCase;
        // The state below is built from this channel, so the channel must be assigned first.
        this.events = com.google.firebase.firestore.util.r.a(0, null, null, 7);
        this.state = kotlinx.coroutines.flow.u.G(kotlinx.coroutines.flow.u.J(kotlinx.coroutines.flow.u.E(this.events),
                new CheckFlowTransform(this, null, 0)), v0.j(this), y0.b, 0);
        this.liveState = v0.b(new DelegatingFlow(this.state, 4));
        // The two derived flows each wrap this state flow in their own MappingFlow, so each one
        // maps it independently.
        I0 stateFlow = (I0) this.repository.b_4;
        this.historyRepository = new MappingFlow2(new MappingFlow(stateFlow, 11), this, 8);
        final MappingFlow cacheFlow = new MappingFlow(stateFlow, 11);
        MappingFlow2 cacheSource = new MappingFlow2(cacheFlow, this, 2);
        this.cache = new androidx.datastore.core.u(cacheSource, 4);
    }
}
