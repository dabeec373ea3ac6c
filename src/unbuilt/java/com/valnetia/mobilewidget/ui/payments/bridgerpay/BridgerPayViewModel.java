package com.valnetia.mobilewidget.ui.payments.bridgerpay;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.util.r;
import com.valnetia.mobilewidget.core.service.CollectingFlowLambda;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;
import com.valnetia.mobilewidget.usecase.FirestoreCoreUseCase;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlinx.coroutines.H;
import kotlinx.coroutines.channels.l;
import kotlinx.coroutines.flow.F;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.internal.p;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.y0;

/**
 * Holds the BridgerPay screen's flows. Fields are assigned in dependency order, because several
 * builders below receive this instance or a field set earlier.
 */
public final class BridgerPayViewModel extends ViewModel {
    public final FirestoreCoreUseCase statusUseCase;
    public final l eventChannel;
    public final l actionChannel;
    public final FirestoreCoreUseCase paymentUseCase;
    public final RiskConfigUseCase termsUseCase;
    public final p loadingState;
    public final F paymentsFlow;
    public final MappingFlow2 repositoryFlow;
    public final l refreshChannel;
    public final o0 refreshState;
    public final o0 actionState;
    public final c0 loadingLiveData;

    public BridgerPayViewModel() {
        FirestoreCoreUseCase paymentCase = new FirestoreCoreUseCase(10);
        FirestoreCoreUseCase statusCase = new FirestoreCoreUseCase(7);
        RiskConfigUseCase termsCase = new RiskConfigUseCase(4);
        W repository = N.e().repoProvider().e;
        paymentUseCase = paymentCase;
        statusUseCase = statusCase;
        termsUseCase = termsCase;
        // Must be set before loadingState, which is built from it on the next line.
        loadingLiveData = new c0();
        loadingState = u.J(v0.a(this.loadingLiveData), new PaymentStatusFlow(this, null, 1));
        eventChannel = r.a(-1, null, null, 6);
        MappingFlow repositorySource = new MappingFlow((I0) repository.b_4, 11);
        repositoryFlow = new MappingFlow2(repositorySource, 15);
        refreshChannel = r.a(0, null, null, 7);
        // A second MappingFlow over the same repository.b_4 source, separate from the one behind
        // repositoryFlow.
        MappingFlow paymentsSource = new MappingFlow((I0) repository.b_4, 11);
        refreshState = u.G(u.J(new kotlinx.coroutines.flow.d(refreshChannel, true), new PaymentStatusFlow(this, null, 0)), v0.j(this), y0.a, 1);
        paymentsFlow = u.I(u.s(u.r(new MappingFlow2(paymentsSource, 16)), 1), 1);
        l actions = r.a(-1, null, null, 6);
        actionChannel = actions;
        // Each value sent on actionChannel, such as a dialog button press, feeds this state
        // together with the repository.
        actionState = u.G(u.J(u.E(actionChannel), new CollectingFlowLambda(this, repository, null)), v0.j(this), y0.b, 0);
        // Started last so the collector, which receives this, finds every field already assigned.
        H.A(v0.j(this), null, null, new RetryTriggerCollector(this, null, 0), 3);
    }
}
