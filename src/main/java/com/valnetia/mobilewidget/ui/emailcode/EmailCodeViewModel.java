/*
 * Holds the e-mail code screen's state as flows started eagerly in the ViewModel's scope. Two
 * LiveData triggers feed it: a completed code in codeInput starts a check, and a Unit in
 * resendInput starts a resend. Each trigger runs through transformLatest, so a newer one cancels
 * the request still running. The stored OTP session drives a separate countdown that decides when
 * a resend is allowed. Derived LiveData expose loading, resend availability and whether a session
 * exists, for the fragment to observe.
 */
package com.valnetia.mobilewidget.ui.emailcode;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.model.local.EmailCodeCountdown;
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore;
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase;
import com.valnetia.mobilewidget.usecase.PaymentMethodUseCase;

import kotlin.Unit;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EmailCodeViewModel extends ViewModel {

    public final PaymentMethodUseCase validateCodeUseCase;
    public final OtpSessionUseCase resendUseCase;
    public final OtpSessionStore sessionStore;
    /** The e-mail with the code the pin view completed. */
    public final MutableLiveData<EmailWithCode> codeInput;
    /** The check of the last entered code. */
    public final StateFlow<ViewState> codeState;
    /** A code is being checked. */
    public final LiveData<Boolean> code;
    public final MutableLiveData<Unit> resendInput;
    public final StateFlow<ViewState> resendState;
    public final Channel<Throwable> errorChannel;
    public final MutableStateFlow<Boolean> loadingFlow;
    /** The code's countdown to the next resend, from the stored session. */
    public final StateFlow<EmailCodeCountdown> retryFlow;
    /** A new code may be asked for. */
    public final StateFlow<Boolean> retryState;
    /** The resend link shows (the countdown has run out). */
    public final LiveData<Boolean> uiState;
    /** A request runs: the progress shows. */
    public final LiveData<Boolean> combined;
    /** There is a session to ask a new code for. */
    public final LiveData<Boolean> sessionState;

    public EmailCodeViewModel() {
        super();
        this.validateCodeUseCase = new PaymentMethodUseCase();
        this.resendUseCase = new OtpSessionUseCase();
        this.sessionStore = PipelineUtilsKt.requireWidget().repoProvider().b;
        this.codeInput = new MutableLiveData<>();
        final SharingStarted started = SharingStarted.Companion.getEagerly();
        // The state holds null until the first code is entered; Eagerly keeps the check running
        // without any collector until the scope is cleared.
        this.codeState = FlowKt.stateIn(FlowKt.transformLatest(FlowLiveDataConversions.asFlow(this.codeInput),
                (collector, input, continuation) -> EmailCodeFlowsKt.verifyCode(this, collector, input, continuation)),
                ViewModelKt.getViewModelScope(this), started, null);
        // The initial null is not ViewStateLoading, so this starts as false.
        this.code = FlowLiveDataConversions.asLiveData(FlowKt.mapLatest(this.codeState,
                (state, continuation) -> state instanceof ViewStateLoading));
        this.resendInput = new MutableLiveData<>();
        // The Unit input carries no data; resendCode gets only the ViewModel.
        this.resendState = FlowKt.stateIn(FlowKt.transformLatest(FlowLiveDataConversions.asFlow(this.resendInput),
                (collector, input, continuation) -> EmailCodeFlowsKt.resendCode(this, collector, continuation)),
                ViewModelKt.getViewModelScope(this), started, null);
        // Capacity -1 is the library's CONFLATED value, so an unread error is replaced by a newer
        // one and sending never suspends.
        this.errorChannel = ChannelKt.Channel(-1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // Null sessions are dropped, and each new session cancels the running countdown and starts
        // one from it; the state is null until the first countdown value.
        this.retryFlow = FlowKt.stateIn(FlowKt.transformLatest(FlowKt.filterNotNull(this.sessionStore.getSessionFlow()),
                (collector, session, continuation) -> EmailCodeFlowsKt.countDown(collector, session, continuation)),
                ViewModelKt.getViewModelScope(this), started, null);
        // filterNotNull skips retryFlow's initial null, so this stays FALSE until a countdown
        // value arrives.
        this.retryState = FlowKt.stateIn(FlowKt.mapLatest(FlowKt.filterNotNull(this.retryFlow),
                (countdown, continuation) -> countdown.getCanResend()),
                ViewModelKt.getViewModelScope(this), started, Boolean.FALSE);
        this.uiState = FlowLiveDataConversions.asLiveData(this.retryState);
        // Starts at FALSE, so combined has a value before any request runs.
        this.loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Both inputs are StateFlows that start at null, so this emits false at once rather than
        // waiting for a first request.
        this.combined = FlowLiveDataConversions.asLiveData(FlowKt.combine(this.codeState, this.resendState,
                (checking, resending, continuation) -> checking instanceof ViewStateLoading || resending instanceof ViewStateLoading));
        // Unlike retryFlow, nulls are kept here, so clearing the session turns this to false.
        this.sessionState = FlowLiveDataConversions.asLiveData(FlowKt.mapLatest(this.sessionStore.getSessionFlow(),
                (session, continuation) -> session != null));
    }

    /** Asks for a new code. */
    public void onResendClick() {
        // setValue must run on the main thread; the resendState pipeline picks the Unit up and
        // cancels any resend still in flight.
        resendInput.setValue(Unit.INSTANCE);
    }
}
