package com.valnetia.mobilewidget.ui.menu;

import androidx.camera.camera2.pipe.compat.a2;
import androidx.lifecycle.E0;
import androidx.lifecycle.F0;
import androidx.lifecycle.b0;
import androidx.lifecycle.c0;
import androidx.lifecycle.j;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.pipeline.evaluation.w;
import com.google.firebase.firestore.util.r;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.LanguageManager;
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;
import com.valnetia.mobilewidget.repository.impl.WrappingFlow;
import com.valnetia.mobilewidget.ui.DelegatingFlow;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransform;
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase;
import com.valnetia.mobilewidget.usecase.WalletSettingsUseCase;

import kotlinx.coroutines.H;
import kotlinx.coroutines.channels.l;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.u;

/**
 * Builds all of its state in the constructor. The two use cases are created fresh for each
 * instance, while the repositories and language manager come from shared providers.
 */
public final class ValnetiaMenuViewModel extends F0 {
    public final UserPreferencesRepository repository;
    public final WalletSettingsUseCase useCase;
    public final MappingFlow2 valnetiaRepository;
    public final a2 sessionManager;
    public final j logoutState;
    public final j menuState;
    public final b0 stateLiveData;
    public final j languageLiveData;
    public final c0 eventSource;
    public final kotlinx.coroutines.flow.internal.p eventFlow;
    public final l eventChannel;

    public ValnetiaMenuViewModel() {
        com.google.crypto.tink.aead.m sessionStore = N.e().repoProvider().sessionStore;
        UserPreferencesRepository userPreferencesRepository = N.e().repoProvider().userPreferencesRepository;
        LanguageManager languageManager = N.e().languageManager();
        WalletSettingsUseCase walletSettingsUseCase = new WalletSettingsUseCase();
        OtpSessionUseCase otpSessionUseCase = new OtpSessionUseCase();
        com.google.android.gms.identitycredentials.internal.h stateHolder = N.e().repoProvider().stateHolder;
        this.repository = userPreferencesRepository;
        this.useCase = walletSettingsUseCase;
        I0 stateFlow = (I0) stateHolder.b;
        WrappingFlow wrappingFlow = new WrappingFlow(stateFlow, 11);
        this.valnetiaRepository = new MappingFlow2(wrappingFlow, 10);
        // The session manager receives the same scope value that the final launch uses, so its
        // work is tied to this view model.
        this.sessionManager = new a2(v0.j(this), otpSessionUseCase);
        this.logoutState = v0.b((DelegatingFlow) this.sessionManager.f_3);
        this.menuState = v0.b(u.I(u.J((o0) sessionStore.c_3, new Y(this, null, 13)), 1));
        // Derived from menuState, so it changes only when menuState emits.
        this.stateLiveData = E0.b(this.menuState, new w(17));
        I0 languageFlow = languageManager.languageFlow;
        this.languageLiveData = v0.b(new MappingFlow(languageFlow, 2));
        this.eventSource = new c0();
        // Values posted to eventSource reach this flow only after passing through
        // CheckFlowTransform.
        this.eventFlow = u.J(v0.a(this.eventSource), new CheckFlowTransform(this, null, 3));
        this.eventChannel = r.a(-1, null, null, 6);
        // This launch must stay last. SuspendBlock receives this, and starting it earlier could
        // expose fields that are still unassigned.
        H.A(v0.j(this), null, null, new SuspendBlock(this, null, 10), 3);
    }
}
