package com.valnetia.mobilewidget.ui.frictionless;

import androidx.datastore.core.S;
import androidx.lifecycle.E0;
import androidx.lifecycle.F0;
import androidx.lifecycle.b0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.pipeline.evaluation.w;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.delegates.EmitFlowLambda;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.ui.DelegatingFlow;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransform;
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFlagCombiner;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;
import com.valnetia.mobilewidget.usecase.WalletRefreshUseCase;

import io.flutter.plugins.sharedpreferences.q;

import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.v0;
import kotlinx.coroutines.flow.x;
import kotlinx.coroutines.flow.y0;

/**
 * Combines item, data store and refresh state into sessionState. Refresh and submit requests run
 * as two separate pipelines whose results are joined in combinedState.
 */
public final class FrictionlessViewModel extends F0 {

    public final W itemRepository;

    public final WalletRefreshUseCase loadUseCase;

    public final RiskConfigUseCase actionUseCase;

    public final I0 refreshState;

    public final androidx.lifecycle.j sessionState;

    public final b0 sessionLiveData;

    public final v0 refreshRequests;

    public final o0 refreshFlow;

    public final androidx.lifecycle.j refreshLiveData;

    public final v0 submitRequests;

    public final o0 submitFlow;

    public final androidx.lifecycle.j submitLiveData;

    public final androidx.lifecycle.j combinedState;

    public FrictionlessViewModel() {
        W itemRepository = N.e().repoProvider().itemRepository;
        S dataStore = N.e().repoProvider().dataStore;
        WalletRefreshUseCase loadUseCase = new WalletRefreshUseCase(1);
        RiskConfigUseCase actionUseCase = new RiskConfigUseCase(4);
        this.itemRepository = itemRepository;
        this.loadUseCase = loadUseCase;
        this.actionUseCase = actionUseCase;
        // refreshState starts as null, so calculator must accept a null refresh value on its first
        // input.
        I0 mutableStateFlow = u.c(null);
        this.refreshState = mutableStateFlow;
        I0 stateFlow = (I0) this.itemRepository.b_4;
        MappingFlow mappingFlow = new MappingFlow(stateFlow, 11);
        TransactionDetailsLambda2 calculator = new TransactionDetailsLambda2(this, null, 0);
        // This reads refreshState and so depends on the assignment above. Every change in item
        // state, dataStore.a or refreshState reaches TransactionDetailsLambda2.
        this.sessionState = androidx.lifecycle.v0.b(u.H(u.n(mappingFlow, dataStore.a, this.refreshState, calculator), androidx.lifecycle.v0.j(this), y0.a, null));
        this.sessionLiveData = E0.b(this.sessionState, new w(15));
        // Refresh and submit request streams are created with identical arguments. Each feeds only
        // its own pipeline.
        v0 refreshRequestFlow = u.b(0, 7, null);
        this.refreshRequests = refreshRequestFlow;
        // Each refresh request is transformed by CheckFlowTransform variant 1. DelegatingFlow 10
        // then turns the result into refreshLiveData.
        this.refreshFlow = u.G(u.J(this.refreshRequests, new CheckFlowTransform(this, null, 1)), androidx.lifecycle.v0.j(this), y0.a(3), 0);
        this.refreshLiveData = androidx.lifecycle.v0.b(new DelegatingFlow(this.refreshFlow, 10));
        v0 submitRequestFlow = u.b(0, 7, null);
        this.submitRequests = submitRequestFlow;
        // This has the same shape as the refresh pipeline, but with the Y transform and
        // DelegatingFlow 11.
        this.submitFlow = u.G(u.J(this.submitRequests, new Y(this, null, 12)), androidx.lifecycle.v0.j(this), y0.a(3), 0);
        this.submitLiveData = androidx.lifecycle.v0.b(new DelegatingFlow(this.submitFlow, 11));
        // This reads submitLiveData and refreshLiveData back as flows, so both must already be
        // assigned.
        kotlinx.coroutines.flow.j a = androidx.lifecycle.v0.a(this.submitLiveData);
        EmitFlowLambda emitFlowLambda = new EmitFlowLambda(2, null, 14);
        x submitStateFlow = new x(emitFlowLambda, a);
        kotlinx.coroutines.flow.j a2 = androidx.lifecycle.v0.a(this.refreshLiveData);
        EmitFlowLambda emitFlowLambda2 = new EmitFlowLambda(2, null, 15);
        x refreshStateFlow = new x(emitFlowLambda2, a2);
        EmailCodeFlagCombiner combine2 = new EmailCodeFlagCombiner(3, null, 1);
        // The combiner receives the submit state first and the refresh state second, so swapping
        // the arguments swaps its inputs.
        this.combinedState = androidx.lifecycle.v0.b(new q(submitStateFlow, refreshStateFlow, combine2));
    }
}
