/*
 * Holds the e-mail screen's state: the typed address, a retry trigger, and the submission state
 * derived from that trigger. Each value set on retryTrigger starts EmailInputFlowsKt.submitEmail,
 * and transformLatest cancels any submission still running. Its states land in uiState, which
 * starts as null and is shared eagerly in the view model scope. uiStateLiveData reduces uiState to
 * a loading flag, and events is a separate conflated channel.
 */
package com.valnetia.mobilewidget.ui.emailinput;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.LanguageManager;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.core.ui.MutableValue;
import com.valnetia.mobilewidget.model.local.ParcelableItem;
import com.valnetia.mobilewidget.repository.impl.RequestStore;
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class EmailInputViewModel extends ViewModel {

    public final RequestStore requestStore;

    public final LanguageManager languageManager;

    public final OtpSessionUseCase verificationUseCase;

    public final MutableValue<String> emailInput;

    public final MutableLiveData<Unit> retryTrigger;

    public final StateFlow<ViewState> uiState;

    public final Channel<ViewState> events;

    public final LiveData<Boolean> uiStateLiveData;

    /** The step that the code screen opens once the code is confirmed; the screen sets it. */
    public ParcelableItem afterVerification;

    public EmailInputViewModel() {
        // Dependencies come from the widget returned by requireWidget, so the widget must be set
        // up before this view model is built.
        RequestStore requestStore = PipelineUtilsKt.requireWidget().repoProvider().d;
        LanguageManager languageManager = PipelineUtilsKt.requireWidget().languageManager();
        OtpSessionUseCase verificationUseCase = new OtpSessionUseCase();
        this.requestStore = requestStore;
        this.languageManager = languageManager;
        this.verificationUseCase = verificationUseCase;
        // The input starts as an empty string, never null.
        this.emailInput = new MutableValue<>("");
        // It is created with no initial value, so nothing is submitted until the first trigger is
        // set.
        this.retryTrigger = new MutableLiveData<>();
        // uiState derives only from this trigger: each value submits the e-mail again.
        // EmailInputAction's retry path sets Unit here.
        this.uiState = FlowKt.stateIn(FlowKt.transformLatest(FlowLiveDataConversions.asFlow(this.retryTrigger),
                (collector, trigger, continuation) -> EmailInputFlowsKt.submitEmail(this, collector, continuation)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
        // Capacity -1 is Channel.CONFLATED: only the latest unreceived state is kept, and a new
        // send replaces it instead of suspending.
        this.events = ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null);
        // mapLatest turns each state into true only while it is ViewStateLoading, and the initial
        // null state maps to false.
        this.uiStateLiveData = FlowLiveDataConversions.asLiveData(FlowKt.mapLatest(this.uiState,
                (state, continuation) -> state instanceof ViewStateLoading));
    }
}
