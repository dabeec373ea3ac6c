package com.valnetia.mobilewidget.ui.check;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.util.r;
import com.valnetia.mobilewidget.LanguageManager;
import com.valnetia.mobilewidget.core.service.CollectingFlowLambda;
import com.valnetia.mobilewidget.delegates.EmitFlowLambda;
import com.valnetia.mobilewidget.localization.LocaleFlow;
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;
import com.valnetia.mobilewidget.ui.DelegatingFlow;
import com.valnetia.mobilewidget.usecase.FirestoreCoreUseCase;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlinx.coroutines.flow.A0;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.y0;

/**
 * Builds every flow in the constructor, so field assignment order matters.
 */
public final class CheckViewModel extends ViewModel {

    public final FirestoreCoreUseCase firestoreCoreUseCase;

    public final RiskConfigUseCase riskConfigUseCase;

    public final W statusRepository;

    public final String userEmail;

    public final String languageCode;

    public final kotlinx.coroutines.channels.l requestChannel;

    public final o0 requestResults;

    public final kotlinx.coroutines.channels.l secondaryRequestChannel;

    public final o0 secondaryRequestResults;

    public final I0 inProgress;

    public final MappingFlow2 statusFlow;

    public final androidx.lifecycle.j combinedState;

    public final o0 ticker;

    public CheckViewModel() {
        FirestoreCoreUseCase firestoreCoreUseCase = new FirestoreCoreUseCase(6);
        com.google.android.gms.common.api.internal.E preferencesRepository = N.e().repoProvider().preferencesRepository;
        LanguageManager languageManager = N.e().languageManager();
        RiskConfigUseCase riskConfigUseCase = new RiskConfigUseCase(4);
        W w = N.e().repoProvider().statusRepository;
        this.firestoreCoreUseCase = firestoreCoreUseCase;
        this.riskConfigUseCase = riskConfigUseCase;
        this.statusRepository = w;
        String string = ((SharedPreferences) preferencesRepository.b).getString("key.user_email", null);
        // With no stored email the field is empty, never null.
        this.userEmail = string != null ? string : "";
        String code = ((ValnetiaLanguage) languageManager.currentLanguage.getValue()).code();
        // Falls back to "en" when the current language has no code.
        this.languageCode = code == null ? "en" : code;
        kotlinx.coroutines.channels.l requestChannel = r.a(0, null, null, 7);
        this.requestChannel = requestChannel;
        A0 started = y0.b;
        this.requestResults = u.G(u.J(u.E(requestChannel), new VerificationResultFlow(this, null, 1)), v0.j(this), started, 0);
        kotlinx.coroutines.channels.l secondaryRequestChannel = r.a(0, null, null, 7);
        this.secondaryRequestChannel = secondaryRequestChannel;
        // The secondary path differs from the first only in the last VerificationResultFlow
        // argument, 0 instead of 1.
        this.secondaryRequestResults = u.G(u.J(u.E(secondaryRequestChannel), new VerificationResultFlow(this, null, 0)), v0.j(this), started, 0);
        this.inProgress = u.c(Boolean.FALSE);
        I0 statusState = (I0) this.statusRepository.b_4;
        MappingFlow mappedStatus = new MappingFlow(statusState, 11);
        this.statusFlow = new MappingFlow2(mappedStatus, 3);
        // Variants 1 and 2 make DelegatingFlow use TransformingCollector codes 9 and 10.
        DelegatingFlow resultsSource = new DelegatingFlow(this.requestResults, 1);
        kotlinx.coroutines.flow.x resultsFlow = new kotlinx.coroutines.flow.x(new EmitFlowLambda(2, null, 8), resultsSource);
        DelegatingFlow secondaryResultsSource = new DelegatingFlow(this.secondaryRequestResults, 2);
        kotlinx.coroutines.flow.x secondaryResultsFlow = new kotlinx.coroutines.flow.x(new EmitFlowLambda(2, null, 9), secondaryResultsSource);
        // inProgress starts as FALSE and must exist before it is combined here.
        this.combinedState = v0.b(u.n(this.inProgress, resultsFlow, secondaryResultsFlow, new FlagCombiner(4, null, 0)));
        org.threeten.bp.d baseDuration = org.threeten.bp.d.c;
        kotlinx.coroutines.flow.d tickerFlow = u.E(com.google.firebase.messaging.d.s0(
                org.threeten.bp.d.b(0, com.google.firebase.messaging.d.k0(60, 1L)).i(), v0.j(this).a, 10));
        ViewModelSignalCoroutine signalCoroutine = new ViewModelSignalCoroutine(this, null, 2);
        kotlinx.coroutines.flow.internal.p tickerSource = u.J(tickerFlow, new CollectingFlowLambda(signalCoroutine, null, 4));
        this.ticker = u.G(new LocaleFlow(tickerSource, 2), v0.j(this), started, 0);
    }
}
