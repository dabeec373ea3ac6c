/*
 * Drives the transaction details screen. The details are rebuilt from the stored transaction and
 * an optional card number held in refreshState. Two request flows, refreshRequests and
 * submitRequests, each start a pipeline on every emission and cancel the previous run: refresh
 * runs CheckFlowTransformKt.checkFlow, and submit cancels the transaction. Each pipeline is
 * reduced to a loading flag, and combinedState ORs the two flags so the screen can show one busy
 * state.
 */
package com.valnetia.mobilewidget.ui.frictionless;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;
import com.valnetia.mobilewidget.usecase.WalletRefreshUseCase;

import kotlin.Unit;

import com.valnetia.mobilewidget.ui.check.CheckFlowTransformKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FrictionlessViewModel extends ViewModel {

    public final TransactionStore itemRepository;

    public final WalletRefreshUseCase loadUseCase;

    public final RiskConfigUseCase actionUseCase;

    public final MutableStateFlow<String> refreshState;

    public final LiveData<TransactionDetailsItem> sessionState;

    public final LiveData<Boolean> sessionLiveData;

    public final MutableSharedFlow<Unit> refreshRequests;

    public final SharedFlow<ViewState> refreshFlow;

    public final LiveData<Boolean> refreshLiveData;

    public final MutableSharedFlow<Unit> submitRequests;

    public final SharedFlow<ViewState> submitFlow;

    public final LiveData<Boolean> submitLiveData;

    public final LiveData<Boolean> combinedState;

    public FrictionlessViewModel() {
        // Repositories come from the widget via requireWidget, which must already be set up.
        TransactionStore itemRepository = PipelineUtilsKt.requireWidget().repoProvider().e;
        WalletRefreshUseCase loadUseCase = new WalletRefreshUseCase(1);
        RiskConfigUseCase actionUseCase = new RiskConfigUseCase();
        // itemRepository must be assigned before sessionState is built, since that line calls
        // getTransaction on the field right away.
        this.itemRepository = itemRepository;
        this.loadUseCase = loadUseCase;
        this.actionUseCase = actionUseCase;
        // It starts as null, and filterNotNull is applied only to the transaction side, so combine
        // still passes a null card number to transactionDetails.
        MutableStateFlow<String> mutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this.refreshState = mutableStateFlow;
        // This reads refreshState and so depends on the assignment above. Every change in item
        // state or refreshState reaches the calculator.
        this.sessionState = FlowLiveDataConversions.asLiveData(FlowKt.combine(FlowKt.filterNotNull(this.itemRepository.getTransaction()), this.refreshState,
                (transaction, cardNumber, continuation) -> FrictionlessFlowsKt.transactionDetails(transaction, cardNumber)));
        // True when the details have a non-empty paidTo value; this reads sessionState as a flow,
        // so it must follow that assignment.
        this.sessionLiveData = FlowLiveDataConversions.asLiveData(FlowKt.mapLatest(FlowLiveDataConversions.asFlow(this.sessionState),
                (item, continuation) -> !item.paidTo.isEmpty()));
        // With no replay and no extra buffer, emit waits for the subscribed pipeline to take each
        // request, and no request is kept for later subscribers.
        MutableSharedFlow<Unit> refreshRequestFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.refreshRequests = refreshRequestFlow;
        // Each refresh request initiates the payment; refreshLiveData says whether it runs.
        this.refreshFlow = FlowKt.shareIn(FlowKt.transformLatest(this.refreshRequests, (collector, request, continuation) -> FlowKt.emitAll(collector, CheckFlowTransformKt.checkFlow(this), continuation)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 0);
        // Because refreshFlow has replay 0, a collector that subscribes late misses earlier
        // states, so this flag reflects only states seen after subscribing.
        this.refreshLiveData = FlowLiveDataConversions.asLiveData(FlowKt.mapLatest(this.refreshFlow, (state, continuation) -> state instanceof ViewStateLoading));
        MutableSharedFlow<Unit> submitRequestFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.submitRequests = submitRequestFlow;
        // This has the same shape as the refresh pipeline, but cancels the transaction.
        this.submitFlow = FlowKt.shareIn(FlowKt.transformLatest(this.submitRequests, (collector, request, continuation) -> FrictionlessFlowsKt.cancelTransaction(this, collector, continuation)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 0);
        // Both loading flags feed combinedState, and each is prefixed with false so combine emits
        // before either pipeline runs; for example, submit false with refresh true gives true.
        this.submitLiveData = FlowLiveDataConversions.asLiveData(FlowKt.mapLatest(this.submitFlow, (state, continuation) -> state instanceof ViewStateLoading));
        // This reads submitLiveData and refreshLiveData back as flows, so both must already be
        // assigned. The combiner receives the submit state first and the refresh state second.
        this.combinedState = FlowLiveDataConversions.asLiveData(FlowKt.combine(
                FlowKt.onStart(FlowLiveDataConversions.asFlow(this.submitLiveData), (collector, continuation) -> collector.emit(Boolean.FALSE, continuation)),
                FlowKt.onStart(FlowLiveDataConversions.asFlow(this.refreshLiveData), (collector, continuation) -> collector.emit(Boolean.FALSE, continuation)),
                (submitting, refreshing, continuation) -> submitting || refreshing));
    }
}
