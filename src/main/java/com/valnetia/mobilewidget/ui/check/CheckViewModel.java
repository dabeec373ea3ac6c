/*
 * Builds a chain of coroutine flows for a check page once, in the constructor. A rendezvous
 * channel holds token requests, CheckFlowTransformKt turns the view model into one shared stream
 * of request results, and that stream is split into token and error flows, next to a separate
 * refreshed-token flow. statuses and loading are built from the whole view model after closeEvents
 * and questionnaireFinished exist, and the loading flow reaches views as LiveData. The user email
 * and language code are read once from the widget and held in final fields, so later changes are
 * not picked up.
 */
package com.valnetia.mobilewidget.ui.check;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.usecase.FirestoreCoreUseCase;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CheckViewModel extends ViewModel {

    public final FirestoreCoreUseCase firestoreCoreUseCase;

    public final TransactionStore statusRepository;

    /**
     * Empty string, never null, when the preferences hold no key.user_email entry.
     */
    public final String userEmail;

    /**
     * Falls back to "en" when the current language value has a null code.
     */
    public final String languageCode;

    /**
     * Capacity 0 makes this a rendezvous channel: a send suspends until a receiver takes the
     * element, so requests never queue up.
     */
    public final Channel tokenRequests;

    public final SharedFlow requestResults;

    public final Flow sdkToken;

    public final Flow errors;

    public final Flow refreshedTokens;

    /**
     * No replay and one extra buffer slot: a collector that subscribes later misses earlier close
     * events, while one emission can wait for a slow collector without suspending the sender.
     */
    public final MutableSharedFlow closeEvents;

    /**
     * Starts as FALSE.
     */
    public final MutableStateFlow<Boolean> questionnaireFinished;

    public final Flow state;

    public final LiveData liveState;

    public CheckViewModel() {
        FirestoreCoreUseCase firestoreCoreUseCase = new FirestoreCoreUseCase(6);
        this.firestoreCoreUseCase = firestoreCoreUseCase;
        this.statusRepository = firestoreCoreUseCase.coreStore;
        String string = PipelineUtilsKt.requireWidget().repoProvider().f.getPreferences().getString("key.user_email", null);
        this.userEmail = string != null ? string : "";
        String code = ((ValnetiaLanguage) PipelineUtilsKt.requireWidget().languageManager().getLanguageFlow().getValue()).code();
        this.languageCode = code == null ? "en" : code;
        this.tokenRequests = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // Must be assigned before sdkToken and errors, which both take it as their source; if it
        // were set lower, they would receive null.
        this.requestResults = CheckFlowTransformKt.tokenResults(this);
        this.sdkToken = CheckFlowTransformKt.tokenEvents(this.requestResults);
        this.errors = CheckFlowTransformKt.errorEvents(this.requestResults);
        // The page reads the refreshed token when its own expires.
        this.refreshedTokens = CheckFlowTransformKt.tokenEvents(CheckFlowTransformKt.refreshedTokenResults(this));
        this.closeEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        // Set before statuses(this) and loading(this) run, so this field already holds its initial
        // false value when they are built.
        this.questionnaireFinished = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.state = CheckFlowTransformKt.statuses(this);
        // The progress shows while the token loads and once the questionnaire is finished.
        this.liveState = FlowLiveDataConversions.asLiveData(CheckFlowTransformKt.loading(this));
    }
}
