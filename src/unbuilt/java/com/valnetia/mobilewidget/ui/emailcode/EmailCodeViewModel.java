package com.valnetia.mobilewidget.ui.emailcode;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0;
import androidx.lifecycle.c0;

import com.google.crypto.tink.aead.m;
import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.util.r;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.core.service.CollectingFlowLambda;
import com.valnetia.mobilewidget.core.service.WidgetViewModel;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao;
import com.valnetia.mobilewidget.delegates.BooleanStateLambda;
import com.valnetia.mobilewidget.delegates.EmitFlowLambda;
import com.valnetia.mobilewidget.api.interceptor.BranchingSuspendLambda;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore;
import com.valnetia.mobilewidget.ui.DelegatingFlow;
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase;
import com.valnetia.mobilewidget.usecase.PaymentUseCase;
import com.valnetia.mobilewidget.usecase.RepositoryDependencies;
import com.valnetia.mobilewidget.usecase.WalletBalanceUseCase;
import com.valnetia.mobilewidget.usecase.WidgetUseCase;

import io.flutter.plugins.sharedpreferences.q;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.H;
import kotlinx.coroutines.flow.A0;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.v0;
import kotlinx.coroutines.flow.x;
import kotlinx.coroutines.flow.y0;

/**
 * Holds the email-code screen state. Every flow is built in the constructor, and each step reads
 * fields that an earlier step assigned, so the statements can't be reordered freely.
 */
public final class EmailCodeViewModel extends ViewModel {

    public final CoroutineScope ioScope;
    public final RepositoryDependencies sendCodeUseCase;
    public final PaymentMethodUseCase validateCodeUseCase;
    public final WalletBalanceUseCase verifyCodeUseCase;
    public final WidgetUseCase resendUseCase;
    public final RepositoryDependencies timerUseCase;
    public final PaymentUseCase signInUseCase;
    public final m cipher;
    public final W sessionStore;
    public final c0 codeInput;
    public final o0 codeState;
    public final androidx.lifecycle.j codeLiveData;
    public final c0 resendInput;
    public final o0 resendState;
    public final kotlinx.coroutines.channels.l errorChannel;
    public final I0 loadingFlow;
    public final kotlinx.coroutines.channels.l uiEventChannel;
    public final o0 uiEventState;
    public final kotlinx.coroutines.channels.l navigationChannel;
    public final androidx.lifecycle.j combinedState;
    public final androidx.lifecycle.j uiState;
    public final MappingFlow timerFlow;
    public final MappingFlow lastSentFlow;
    public final v0 retryFlow;
    public final o0 retryState;

    /**
     * Order matters: codeState must exist before codeLiveData wraps it, codeLiveData before
     * codeStateFlow reads it, and sessionStore before isFailedFlow reads its c_3.
     */
    public EmailCodeViewModel() {
        super();
        this.sendCodeUseCase = new RepositoryDependencies(0);
        this.validateCodeUseCase = new PaymentMethodUseCase();
        final OtpSessionStore otpSessionStore = N.e().repoProvider().b;
        final WidgetViewModel quoteRefresher = N.e().quoteRefresher();
        this.verifyCodeUseCase = new WalletBalanceUseCase();
        final com.google.android.gms.identitycredentials.internal.h timerSource = N.e().repoProvider().d;
        this.cipher = N.e().repoProvider().a;
        this.resendUseCase = new WidgetUseCase();
        this.ioScope = N.e().getIoScope();
        this.timerUseCase = new RepositoryDependencies(2);
        final W lastSentSource = N.e().repoProvider().e;
        this.signInUseCase = new PaymentUseCase();
        new GooglePayKeyDao(quoteRefresher);
        this.sessionStore = new W(otpSessionStore);
        this.codeInput = new c0();
        // The same started value is passed to all four state pipelines, so they share one start
        // rule.
        final A0 started = y0.b;
        this.codeState = u.G(u.J(androidx.lifecycle.v0.a(this.codeInput), new Y(this, null, 11)), androidx.lifecycle.v0.j(this), started, 0);
        this.codeLiveData = androidx.lifecycle.v0.b(new DelegatingFlow(this.codeState, 6));
        this.navigationChannel = r.a(-1, null, null, 6);
        this.resendInput = new c0();
        this.resendState = u.G(u.J(androidx.lifecycle.v0.a(this.resendInput), new CollectingFlowLambda(this, null, 1)), androidx.lifecycle.v0.j(this), started, 0);
        final androidx.lifecycle.j resendStateLiveData = androidx.lifecycle.v0.b(new DelegatingFlow(this.resendState, 7));
        this.errorChannel = r.a(-1, null, null, 6);
        this.timerFlow = new MappingFlow((I0) timerSource.b, 11);
        // The fragment sends Unit here after a successful verification whose follow-up action is
        // ProceedAction. uiEventState is derived from these sends.
        this.uiEventChannel = r.a(0, null, null, 7);
        this.uiEventState = u.G(u.J(u.E(this.uiEventChannel), new EmailCodeFlowLambda(this, null)), androidx.lifecycle.v0.j(this), started, 0);
        final DelegatingFlow uiEventLiveDataState = new DelegatingFlow(this.uiEventState, 8);
        this.lastSentFlow = new MappingFlow((I0) lastSentSource.b_4, 11);
        this.retryFlow = u.b(0, 7, null);
        this.retryState = u.G(u.J(this.retryFlow, new Y(this, null, 10)), androidx.lifecycle.v0.j(this), started, 0);
        final DelegatingFlow retryLiveDataState = new DelegatingFlow(this.retryState, 9);
        final x uiEventEntry = new x(new EmitFlowLambda(2, null, 10), uiEventLiveDataState);
        final kotlinx.coroutines.flow.j resendStateFlow = androidx.lifecycle.v0.a(resendStateLiveData);
        final x resendEntry = new x(new EmitFlowLambda(2, null, 11), resendStateFlow);
        final kotlinx.coroutines.flow.j codeStateFlow = androidx.lifecycle.v0.a(this.codeLiveData);
        final x codeEntry = new x(new EmitFlowLambda(2, null, 12), codeStateFlow);
        // Joins the uiEvent, resend, code and retry entries. Their argument order fixes the
        // position each one has for BooleanStateLambda.
        this.combinedState = androidx.lifecycle.v0.b(u.o(uiEventEntry, resendEntry, codeEntry, new x(new EmitFlowLambda(2, null, 13), retryLiveDataState), new BooleanStateLambda(5, null, 1)));
        // Starts at FALSE, so uiState has a value before any request runs.
        this.loadingFlow = u.c(Boolean.FALSE);
        final kotlinx.coroutines.flow.j isFailedFlow = androidx.lifecycle.v0.a((b0) this.sessionStore.c_3);
        this.uiState = androidx.lifecycle.v0.b(new q(isFailedFlow, this.loadingFlow, new EmailCodeFlagCombiner(3, null, 0)));
        // Both coroutines are launched last, after every field they might read is assigned.
        H.A(androidx.lifecycle.v0.j(this), null, null, new EmailCodeCollectLambda(this, null, 3), 3);
        H.A(androidx.lifecycle.v0.j(this), null, null, new BranchingSuspendLambda(this, otpSessionStore, null, 8), 3);
    }
}
