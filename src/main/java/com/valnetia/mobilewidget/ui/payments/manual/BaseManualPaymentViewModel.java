/*
 * Holds transaction state for the manual payment screens and runs cancelPayment on request.
 * Non-null transactions from the repository feed stateFlow. Each Unit sent to eventChannel starts
 * ManualPaymentFlowsKt.cancelPayment, and its ViewState values are shared through sharedFlow.
 * liveData reports whether the latest of those states is ViewStateLoading. All of these flows live
 * in viewModelScope.
 */
package com.valnetia.mobilewidget.ui.payments.manual;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.model.response.Transaction;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public class BaseManualPaymentViewModel extends ViewModel {
    public final TransactionStore repo;
    public final RiskConfigUseCase useCase;
    public final Flow<Transaction> cachedFlow;
    public final StateFlow<Boolean> stateFlow;
    public final Channel<Unit> eventChannel;
    public final SharedFlow<ViewState> sharedFlow;
    public final LiveData<Boolean> liveData;

    public BaseManualPaymentViewModel() {
        this(0);
    }

    public BaseManualPaymentViewModel(int i) {
        super();
        TransactionStore repoInstance = PipelineUtilsKt.requireWidget().repoProvider().e;
        RiskConfigUseCase useCaseInstance = new RiskConfigUseCase();
        this.repo = repoInstance;
        this.useCase = useCaseInstance;
        Flow<Transaction> repoState = this.repo.getTransaction();
        // This flow is cold: each collector starts its own collection of the repository's
        // transaction flow.
        this.cachedFlow = FlowKt.filterNotNull(repoState);
        // It starts eagerly with false, so the value stays false until the first transaction is
        // mapped.
        this.stateFlow = FlowKt.stateIn(FlowKt.flow((collector, continuation) -> this.cachedFlow.collect(new MappingFlowCollector((FlowCollector) collector, 12), continuation)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Boolean.FALSE);
        // With capacity 1, one event can wait, even before sharedFlow has a subscriber. A second
        // send suspends until the first is taken.
        this.eventChannel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
        // transformLatest cancels a cancelPayment that is still running when a new event arrives,
        // then starts it again.
        Flow<ViewState> flowPipe = FlowKt.transformLatest(FlowKt.receiveAsFlow(this.eventChannel),
                (collector, unit, continuation) -> ManualPaymentFlowsKt.cancelPayment(collector, this, continuation));
        // Lazily starts with the first subscriber and never stops. A replay of 0 means a later
        // subscriber sees only states emitted after it joins.
        this.sharedFlow = FlowKt.shareIn(flowPipe, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), 0);
        // The value is true while the latest state is ViewStateLoading and false for any other
        // state.
        this.liveData = FlowLiveDataConversions.asLiveData(FlowKt.mapLatest(this.sharedFlow, (state, continuation) -> state instanceof ViewStateLoading));
    }
}
