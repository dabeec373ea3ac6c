package com.valnetia.mobilewidget.ui.emailinput;

import androidx.lifecycle.E0;
import androidx.lifecycle.F0;
import androidx.lifecycle.b0;
import androidx.lifecycle.c0;
import androidx.lifecycle.j;
import androidx.lifecycle.v0;

import com.google.android.gms.identitycredentials.internal.h;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.pipeline.evaluation.w;
import com.google.firebase.firestore.util.r;
import com.valnetia.mobilewidget.LanguageManager;
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock;
import com.valnetia.mobilewidget.core.service.CollectingFlowLambda;
import com.valnetia.mobilewidget.core.service.TransformFlow;
import com.valnetia.mobilewidget.core.ui.MutableValue;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao;
import com.valnetia.mobilewidget.repository.impl.WidgetStateRepository;
import com.valnetia.mobilewidget.usecase.WalletPreferenceUseCase;
import com.valnetia.mobilewidget.usecase.WalletTransferUseCase;

import kotlinx.coroutines.H;
import kotlinx.coroutines.channels.l;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.y0;

/**
 * Holds the email and code inputs and a uiState that is rebuilt each time retryTrigger receives a
 * value.
 */
public final class EmailInputViewModel extends F0 {

    public final h credentialsClient;

    public final LanguageManager languageManager;

    public final WalletPreferenceUseCase verificationUseCase;

    public final WalletTransferUseCase resendUseCase;

    public final MutableValue emailInput;

    public final MutableValue codeInput;

    public final c0 retryTrigger;

    public final j uiState;

    public final l events;

    public final b0 uiStateLiveData;

    public EmailInputViewModel() {
        h credentialsClient = N.e().repoProvider().credentialsRepository;
        WidgetStateRepository widgetStateRepository = N.e().repoProvider().widgetStateRepository;
        LanguageManager languageManager = N.e().languageManager();
        WalletPreferenceUseCase verificationUseCase = new WalletPreferenceUseCase(1);
        WalletTransferUseCase resendUseCase = new WalletTransferUseCase(1);
        com.valnetia.mobilewidget.core.service.WidgetViewModel repository = N.e().quoteRefresher();
        GooglePayKeyDao googlePayKeyDao = new GooglePayKeyDao(repository);
        this.credentialsClient = credentialsClient;
        this.languageManager = languageManager;
        this.verificationUseCase = verificationUseCase;
        this.resendUseCase = resendUseCase;
        // Both inputs start as empty strings, never null.
        this.emailInput = new MutableValue("");
        this.codeInput = new MutableValue("");
        // This must be assigned before the flow below reads it. Otherwise uiState would be built
        // from a null trigger.
        this.retryTrigger = new c0();
        // uiState derives only from this trigger: each value passes through TransformFlow and then
        // CollectingFlowLambda. EmailInputAction's retry path sets Unit here.
        kotlinx.coroutines.flow.j retryFlow = v0.a(this.retryTrigger);
        TransformFlow transformFlow = new TransformFlow(retryFlow, this, 6);
        CollectingFlowLambda programRunner = new CollectingFlowLambda(this, null, 2);
        this.uiState = v0.b(u.G(u.J(transformFlow, programRunner), v0.j(this), y0.b, 0));
        this.events = r.a(-1, null, null, 6);
        // Built from uiState, so it must come after the assignment above.
        this.uiStateLiveData = E0.a(E0.b(this.uiState, new w(14)));

        // SuspendBlock variant 8 is handed to H.A once, at construction. It does not run again on
        // retry.
        H.A(v0.j(this), null, null, new SuspendBlock(this, null, 8), 3);
    }
}
