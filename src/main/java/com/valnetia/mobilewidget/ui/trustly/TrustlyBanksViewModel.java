/*
 * Backs the bank selection screen: it exposes the bank widget's session and establish flag from
 * the shared store, plus one busy flag for the UI. Each value received on requestChannel restarts
 * the banks flow through transformLatest, cancelling any run still in progress, and the shared
 * result maps to true while it is in a loading state. uiState ORs that with the manually set
 * loadingFlow, with both starting at false, and keeps the result hot in the view model scope.
 */
package com.valnetia.mobilewidget.ui.trustly;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.model.response.Transaction;
import com.valnetia.mobilewidget.model.response.TrustlySession;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.repository.impl.TrustlyStore;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransformKt;
import com.valnetia.mobilewidget.usecase.DaoCoreUseCase;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TrustlyBanksViewModel extends ViewModel {
    public final DaoCoreUseCase checkUseCase;
    public final Flow<Transaction> sessionRepository;
    public final Flow<Boolean> bankRepository;
    public final Channel<Object> requestChannel;
    public final MutableStateFlow<Boolean> loadingFlow;
    public final SharedFlow<Object> banksFlow;
    public final Flow<TrustlySession> sessionService;
    public final LiveData<Boolean> uiState;

    public TrustlyBanksViewModel() {
        TransactionStore repository = PipelineUtilsKt.requireWidget().repoProvider().e;
        TrustlyStore googlePayKeyDao = PipelineUtilsKt.requireWidget().repoProvider().trustlyStore;
        DaoCoreUseCase daoCoreUseCase = new DaoCoreUseCase(1);
        this.checkUseCase = daoCoreUseCase;
        // filterNotNull drops nulls, so collectors only ever see a present transaction.
        this.sessionRepository = FlowKt.filterNotNull(repository.getTransaction());
        this.bankRepository = FlowKt.filterNotNull(googlePayKeyDao.getEstablish());
        this.sessionService = FlowKt.filterNotNull(googlePayKeyDao.getSession());
        Boolean initialValue = Boolean.FALSE;
        this.loadingFlow = StateFlowKt.MutableStateFlow(initialValue);
        // Rendezvous channel with SUSPEND: a sender waits until the receiving side takes the
        // request, so nothing is buffered or dropped.
        this.requestChannel = ChannelKt.Channel(Channel.RENDEZVOUS, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // Sharing starts on the first subscriber and then keeps running in the view model scope;
        // replay 0 means late subscribers see no earlier states.
        this.banksFlow = FlowKt.shareIn(FlowKt.transformLatest(FlowKt.receiveAsFlow(this.requestChannel), (collector, request, c) -> FlowKt.emitAll(collector, CheckFlowTransformKt.banksFlow(this), c)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), 0);
        Flow mappedBanks = FlowKt.map(this.banksFlow, (state, c) -> state instanceof ViewStateLoading);
        // The leading false values let combine emit right away, since combine waits for one value
        // from each source.
        Flow loadingState = FlowKt.onStart(this.loadingFlow, (collector, c) -> collector.emit(false, c));
        Flow banksState = FlowKt.onStart(mappedBanks, (collector, c) -> collector.emit(false, c));
        // Shared eagerly with an initial false; e.g. loadingFlow false and the banks flow loading
        // give true, and both false give false.
        this.uiState = FlowLiveDataConversions.asLiveData(FlowKt.stateIn(FlowKt.combine(loadingState, banksState, (first, second, c) -> (Boolean) first || (Boolean) second), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), initialValue));
    }

    /** The bank widget's session; the screen waits for it. */
    public final Flow<TrustlySession> getSession() {
        return this.sessionService;
    }

    /** Whether the bank widget opens the bank's establish panel at once. */
    public final Flow<Boolean> getShouldEstablish() {
        return this.bankRepository;
    }

    /** The page is loading. */
    public final MutableStateFlow<Boolean> getLoading() {
        return this.loadingFlow;
    }
}
