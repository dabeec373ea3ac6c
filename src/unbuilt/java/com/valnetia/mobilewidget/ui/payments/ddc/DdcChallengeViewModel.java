package com.valnetia.mobilewidget.ui.payments.ddc;

import androidx.lifecycle.F0;
import androidx.lifecycle.c0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.util.r;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.api.interceptor.BranchingSuspendLambda;
import com.valnetia.mobilewidget.core.service.TransformFlow;
import com.valnetia.mobilewidget.usecase.FirestoreCoreUseCase;

import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.internal.p;
import kotlinx.coroutines.flow.u;

public final class DdcChallengeViewModel extends F0 {
    public final FirestoreCoreUseCase useCase;
    public final c0 liveData;
    public final kotlinx.coroutines.channels.l requestChannel;
    public final kotlinx.coroutines.channels.l resultChannel;
    public final I0 fingerprintState;
    public final kotlinx.coroutines.channels.l ddcChannel;

    public DdcChallengeViewModel() {
        super();
        FirestoreCoreUseCase coreUseCase = new FirestoreCoreUseCase(1);
        this.useCase = coreUseCase;
        c0 source = new c0();
        this.liveData = source;
        p flow = u.J(v0.a(source), new Y(this, null, 24));
        this.requestChannel = r.a(-1, null, null, 6);
        this.resultChannel = r.a(-1, null, null, 6);
        // Created with null, which BrFingerprintBridge may also pass on, so readers must accept
        // null.
        this.fingerprintState = u.c(null);
        // Built with arguments 0 and 7, unlike the two channels above, so do not assume it behaves
        // like them.
        this.ddcChannel = r.a(0, null, null, 7);
        // Started last, so every channel and fingerprintState is assigned before the lambda
        // holding this runs.
        u.C(new TransformFlow(flow, new BranchingSuspendLambda(this, null, 19), 15), v0.j(this));
    }
}
