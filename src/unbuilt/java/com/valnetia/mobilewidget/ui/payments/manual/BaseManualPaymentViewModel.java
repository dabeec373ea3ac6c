package com.valnetia.mobilewidget.ui.payments.manual;

import androidx.lifecycle.F0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.util.r;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;
import com.valnetia.mobilewidget.ui.DelegatingFlow;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.y0;

public class BaseManualPaymentViewModel extends F0 {
    public final W repo;
    public final RiskConfigUseCase useCase;
    public final MappingFlow cachedFlow;
    public final p0 stateFlow;
    public final kotlinx.coroutines.channels.l eventChannel;
    public final o0 sharedFlow;
    public final androidx.lifecycle.j liveData;

    public BaseManualPaymentViewModel() {
        this(0);
    }

    public BaseManualPaymentViewModel(int i) {
        super();
        W repoInstance = N.e().repoProvider().e;
        RiskConfigUseCase useCaseInstance = new RiskConfigUseCase(4);
        this.repo = repoInstance;
        this.useCase = useCaseInstance;
        I0 repoState = (I0) this.repo.b_4;
        // cachedFlow is public so ManualPaymentViewModel can build on it. It must be set before
        // stateFlow, which wraps it.
        this.cachedFlow = new MappingFlow(repoState, 11);
        this.stateFlow = u.H(new MappingFlow2(this.cachedFlow, 21), v0.j(this), y0.a, Boolean.FALSE);
        this.eventChannel = r.a(1, null, null, 6);
        // The pipeline reading eventChannel is built right after the channel, so it exists before
        // sharedFlow and liveData use it.
        kotlinx.coroutines.flow.internal.p flowPipe = u.J(u.E(this.eventChannel), new Y(this, null, 25));
        this.sharedFlow = u.G(flowPipe, v0.j(this), y0.b, 0);
        this.liveData = v0.b(new DelegatingFlow(this.sharedFlow, 29));
    }
}
