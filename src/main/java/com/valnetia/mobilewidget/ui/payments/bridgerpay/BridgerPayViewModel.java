/*
 * Holds the flows behind the BridgerPay screen and the channels that trigger them. Each value set
 * on loadingLiveData reruns emitPaymentStatus, and a coroutine started in the constructor forwards
 * the resulting states into eventChannel. refreshChannel runs the same status load with the
 * refresh flag set and shares it as refreshState. actionChannel runs cancelPayment against the
 * transaction store, shared as actionState. repositoryFlow and paymentsFlow watch the store's
 * transaction, and all shared work runs in viewModelScope.
 */
package com.valnetia.mobilewidget.ui.payments.bridgerpay;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.model.response.Transaction;
import com.valnetia.mobilewidget.model.response.TransactionStatus2;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class BridgerPayViewModel extends ViewModel {
    public final RiskConfigUseCase statusUseCase;
    /**
     * Conflated, so while the screen is not receiving, only the newest forwarded state is kept.
     */
    public final Channel<ViewState> eventChannel;
    public final Channel<Unit> actionChannel;
    public final RiskConfigUseCase paymentUseCase;
    public final RiskConfigUseCase termsUseCase;
    public final Flow<ViewState> loadingState;
    public final Flow<TransactionStatus2> paymentsFlow;
    public final Flow<Boolean> repositoryFlow;
    /**
     * Rendezvous, so a send suspends until refreshState's collector takes it. Because
     * consumeAsFlow allows a single collection, shareIn supplies the only collector.
     */
    public final Channel<Unit> refreshChannel;
    public final SharedFlow<ViewState> refreshState;
    public final SharedFlow<ViewState> actionState;
    /**
     * Every value set here starts a new status load, even the same Unit again, and transformLatest
     * cancels a load that is still running.
     */
    public final MutableLiveData<Unit> loadingLiveData;

    public BridgerPayViewModel() {
        RiskConfigUseCase paymentCase = new RiskConfigUseCase();
        RiskConfigUseCase statusCase = new RiskConfigUseCase();
        RiskConfigUseCase termsCase = new RiskConfigUseCase();
        TransactionStore repository = PipelineUtilsKt.requireWidget().repoProvider().e;
        paymentUseCase = paymentCase;
        statusUseCase = statusCase;
        termsUseCase = termsCase;
        loadingLiveData = new MutableLiveData<>();
        loadingState = FlowKt.transformLatest(FlowLiveDataConversions.asFlow(this.loadingLiveData),
                (collector, unit, continuation) -> PaymentStatusFlowKt.emitPaymentStatus(collector, this, false, continuation));
        eventChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
        Flow<Transaction> repositorySource = FlowKt.filterNotNull(repository.getTransaction());
        // Emits whether the latest transaction is a PayPal one, with null transactions filtered
        // out first.
        repositoryFlow = FlowKt.mapLatest(repositorySource, (transaction, continuation) -> transaction.isPaypal());
        refreshChannel = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
        // A second flow over the same transaction source, separate from the one behind
        // repositoryFlow.
        Flow<Transaction> paymentsSource = FlowKt.filterNotNull(repository.getTransaction());
        // Eager with a replay of 1, so collection begins at construction and a late subscriber
        // still gets the newest refresh result.
        refreshState = FlowKt.shareIn(FlowKt.transformLatest(FlowKt.consumeAsFlow(refreshChannel),
                (collector, unit, continuation) -> PaymentStatusFlowKt.emitPaymentStatus(collector, this, true, continuation)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 1);
        // Drops the first distinct status and emits the next different one, then completes. For
        // example, statuses A, A, B, C become A, B, C after distinctUntilChanged, then B, C after
        // drop, and take gives only B.
        paymentsFlow = FlowKt.take(FlowKt.drop(FlowKt.distinctUntilChanged(FlowKt.mapLatest(paymentsSource,
                (transaction, continuation) -> transaction.getTransactionStatus())), 1), 1);
        Channel<Unit> actions = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
        actionChannel = actions;
        // Lazy with no replay, so cancelPayment waits for the first subscriber, and a signal sent
        // before then waits in the conflated channel. Later subscribers miss earlier results.
        actionState = FlowKt.shareIn(FlowKt.transformLatest(FlowKt.receiveAsFlow(actionChannel),
                (collector, unit, continuation) -> PaymentStatusFlowKt.cancelPayment(collector, this, repository, continuation)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), 0);
        // Started last so the collector, which receives this, finds every field already assigned.
        // It hands each cashier session state on to eventChannel, which the screen receives.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> loadingState.collect((state, c) -> eventChannel.send(state, c), continuation));
    }
}
