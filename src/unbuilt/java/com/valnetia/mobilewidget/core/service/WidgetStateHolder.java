package com.valnetia.mobilewidget.core.service;

import androidx.camera.camera2.pipe.compat.a2;
import androidx.lifecycle.c0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.core.Currencies;
import com.valnetia.mobilewidget.usecase.WalletBalanceUseCase;

import kotlin.Unit;

import kotlinx.coroutines.H;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.I0;

public final class WidgetStateHolder {
    public final a2 cameraController;
    public final c0 stateLiveData;
    public final WalletBalanceUseCase usecase;
    public final org.threeten.bp.d duration;
    public final kotlinx.coroutines.internal.d scope;
    public final c0 refreshTrigger;
    public final kotlinx.coroutines.flow.internal.p stateFlow;
    public final kotlinx.coroutines.flow.internal.p eventFlow;

    /**
     * All fields are assigned before the two collectors launch at the end. The collectors run on
     * the given scope and live as long as it does.
     */
    public WidgetStateHolder(kotlinx.coroutines.internal.d scope) {
        W w = N.e().repoProvider().e;
        a2 cameraController = N.e().repoProvider().k;
        WalletBalanceUseCase usecase = new WalletBalanceUseCase();
        // The poll interval is shared from Currencies rather than set per holder.
        org.threeten.bp.d pollInterval = Currencies.pollInterval;

        this.cameraController = cameraController;
        this.usecase = usecase;
        this.duration = pollInterval;
        this.scope = scope;

        I0 cachedBalanceFlow = (I0) w.b_4;
        // refreshTrigger starts with Unit, and stateLiveData starts empty until an invoice id is
        // posted.
        this.refreshTrigger = new c0(Unit.INSTANCE);
        this.stateLiveData = new c0();

        Flow stateLiveDataFlow = v0.a(this.stateLiveData);
        // stateFlow is fed by the invoice ids that ServiceEventCollector posts for RefreshInvoice.
        this.stateFlow = kotlinx.coroutines.flow.u.J(
                stateLiveDataFlow,
                new Y(this, null, 1)
        );

        Flow refreshTriggerFlow = v0.a(this.refreshTrigger);

        RefreshCombiner refreshCombiner = new RefreshCombiner(3, null, 0);

        // eventFlow combines the cached balance with refreshTrigger. ServiceEventCollector posts
        // to that trigger on any error other than NotFound.
        this.eventFlow = kotlinx.coroutines.flow.u.J(
                new io.flutter.plugins.sharedpreferences.q(cachedBalanceFlow, refreshTriggerFlow, refreshCombiner),
                new Y(this, null, 2)
        );

        H.A(scope, null, null, new TimerFlowCollector(this, null, 0), 3);
        H.A(scope, null, null, new TimerFlowCollector(this, null, 1), 3);
    }
}
