package com.valnetia.mobilewidget.core.service;

import androidx.lifecycle.c0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.core.mapper.CardMethodMapper;
import com.valnetia.mobilewidget.usecase.WalletUseCase;

import kotlin.Unit;

import kotlinx.coroutines.E;
import kotlinx.coroutines.H;
import kotlinx.coroutines.K0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.n0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.y0;

/**
 * Constructing this class launches two collectors on its scope at once. Creating an instance
 * therefore starts work, and the work runs until that scope ends.
 */
public final class WidgetViewModel {
    public final androidx.datastore.core.u dataStore;
    public final kotlinx.coroutines.channels.l eventChannel;
    public final WalletUseCase paymentUseCase;
    public final I0 screenState;
    public final E scope;
    public final org.threeten.bp.d timeout;
    public final kotlinx.coroutines.flow.internal.p stateFlow;
    public final p0 bannedFlow;
    public final n0 bannedState;
    public final com.valnetia.mobilewidget.core.Idle networkMonitor;
    public final CardMethodMapper cardMethodMapper;
    public final c0 retryTrigger;
    public final c0 refreshTrigger;
    public final Flow combinedFlow;
    public final io.flutter.plugins.sharedpreferences.q activePendingFlow;

    public WidgetViewModel(kotlinx.coroutines.internal.d scope, int i) {
        WalletUseCase paymentUseCase = new WalletUseCase();
        W w = N.e().repoProvider().e;
        com.google.crypto.tink.aead.m tinkAeadCipher = N.e().repoProvider().c;
        org.threeten.bp.d pollInterval = org.threeten.bp.d.b(0, com.google.firebase.messaging.d.k0(60, 1L));
        org.threeten.bp.d timeout = org.threeten.bp.d.b(0, 1L);
        // When bit 128 of i is set, the scope argument is replaced by one built here. For example,
        // i = 128 ignores the caller's scope, while i = 0 keeps it. No other bit is read.
        if ((i & 128) != 0) {
            K0 job = H.d();
            scope = H.c(N.L(job, kotlinx.coroutines.internal.p.a.f));
        }
        com.valnetia.mobilewidget.core.Idle idle = com.valnetia.mobilewidget.core.Idle.INSTANCE;
        CardMethodMapper cardMethodMapper = CardMethodMapper.alternateInstance;

        this.paymentUseCase = paymentUseCase;
        this.networkMonitor = idle;
        this.cardMethodMapper = cardMethodMapper;
        this.timeout = timeout;
        this.scope = scope;
        // refreshTrigger is created holding Unit, while retryTrigger is created empty. Only the
        // refresh side has a value from the start.
        this.refreshTrigger = new c0(Unit.INSTANCE);

        I0 networkQueryState = (I0) w.b_4;
        kotlinx.coroutines.flow.h mappedState = new kotlinx.coroutines.flow.h(networkQueryState,
                new com.google.firebase.firestore.pipeline.evaluation.w(2));
        this.retryTrigger = new c0();

        Flow banned = v0.a(this.retryTrigger);

        // stateFlow is driven only by values posted to retryTrigger.
        this.stateFlow = kotlinx.coroutines.flow.u.J(
                banned,
                new Y(this, null, 3)
        );

        p0 activeStateFlow = kotlinx.coroutines.flow.u.h((I0) tinkAeadCipher.c_3);
        p0 pendingStateFlow = kotlinx.coroutines.flow.u.h((I0) tinkAeadCipher.b_4);

        // Создание каналов событий
        kotlinx.coroutines.channels.l channel = com.google.firebase.firestore.util.r.a(-2, null, null, 6);
        this.eventChannel = channel;

        ResponseSelector responseSelector = new ResponseSelector(3, null, 0);
        this.activePendingFlow = new io.flutter.plugins.sharedpreferences.q(activeStateFlow, pendingStateFlow, responseSelector);
        androidx.datastore.core.u dataStoreFlow = new androidx.datastore.core.u(mappedState, 1);
        this.dataStore = dataStoreFlow;

        // Подключение к состояния забанненности
        this.bannedState = N.e().isUserBanned();

        // This.scope must already be assigned, as it is above. Boolean.FALSE is passed as the
        // initial value.
        p0 bannedStateFlow = kotlinx.coroutines.flow.u.H(
                new MappedFlow((I0) w.b_4, 0),
                this.scope,
                y0.a,
                Boolean.FALSE
        );
        this.bannedFlow = bannedStateFlow;

        this.screenState = kotlinx.coroutines.flow.u.c(com.google.firebase.firestore.util.x.b(3, false));

        // Merges the mapped state, the pending and active flows, and refreshTrigger, then hands
        // them to CollectingFlowLambda together with pollInterval. Posting to refreshTrigger
        // re-runs the pipeline.
        Flow combinedFlow = kotlinx.coroutines.flow.u.r(kotlinx.coroutines.flow.u.J(
                kotlinx.coroutines.flow.u.o(
                        mappedState,
                        pendingStateFlow,
                        kotlinx.coroutines.flow.u.h((I0) tinkAeadCipher.c_3),
                        v0.a(this.refreshTrigger),
                        new TripleCombiner(5, null)
                ),
                new CollectingFlowLambda(null, this, pollInterval)
        ));
        this.combinedFlow = combinedFlow;

        // The collectors start last, after every field is set, so they never read an unassigned
        // field.
        H.A(scope, null, null, new FlowCollectorCoroutine(this, null, 0), 3);
        H.A(scope, null, null, new FlowCollectorCoroutine(this, null, 1), 3);
    }
}
