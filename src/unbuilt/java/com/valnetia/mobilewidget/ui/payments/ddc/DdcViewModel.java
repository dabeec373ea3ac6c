package com.valnetia.mobilewidget.ui.payments.ddc;

import androidx.lifecycle.F0;
import androidx.lifecycle.c0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.util.r;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.api.interceptor.BranchingSuspendLambda;
import com.valnetia.mobilewidget.core.service.TransformFlow;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlinx.coroutines.flow.internal.p;
import kotlinx.coroutines.flow.u;

public final class DdcViewModel extends F0 {
    public final RiskConfigUseCase useCase;
    public final c0 liveData;
    public final kotlinx.coroutines.channels.l requestChannel;
    public final kotlinx.coroutines.channels.l resultChannel;

    public DdcViewModel() {
        super();
        RiskConfigUseCase riskConfigUseCase = new RiskConfigUseCase(2);
        this.useCase = riskConfigUseCase;
        c0 source = new c0();
        this.liveData = source;
        // This flow is held only in a local, and the pipeline started on the last line is its only
        // consumer.
        p flow = u.J(v0.a(source), new Y(this, null, 23));
        this.requestChannel = r.a(-1, null, null, 6);
        this.resultChannel = r.a(-1, null, null, 6);
        // Runs last, so both channels are already assigned when the lambda holding this starts.
        u.C(new TransformFlow(flow, new BranchingSuspendLambda(this, null, 18), 15), v0.j(this));
    }
}
