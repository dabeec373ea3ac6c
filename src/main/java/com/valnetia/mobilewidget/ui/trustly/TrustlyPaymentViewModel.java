/*
 * Backs the bank payment screen. It builds the row list from saved bank sessions and the chosen
 * session, exposes the invoice id of the current transaction, and runs two event-driven pipelines.
 * Sessions emitted to eventChannel start the init step and sessions emitted to resultChannel start
 * the finish step, each through transformLatest, so a newer session cancels the run still going.
 * Both pipelines are shared lazily, and combinedState reports true while either one is in a
 * loading state.
 */
package com.valnetia.mobilewidget.ui.trustly;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.model.response.Transaction;
import com.valnetia.mobilewidget.model.response.TrustlyBankSession;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.repository.impl.TrustlyStore;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingFlowLambdaKt;
import com.valnetia.mobilewidget.usecase.DaoCoreUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TrustlyPaymentViewModel extends ViewModel {
    public final TrustlyStore paymentDao;
    public final DaoCoreUseCase userUseCase;
    public final TransactionStore profileRepository;
    /**
     * Holds the session the user chose; null means nothing is chosen and no row is marked
     * selected.
     */
    public final MutableStateFlow<TrustlyBankSession> confirmStateFlow;
    public final Flow<String> processingUseCase;
    public final Flow<List<TrustlyItem>> methodsState;
    public final MutableSharedFlow<TrustlyBankSession> eventChannel;
    public final SharedFlow<Object> eventFlow;
    public final MutableSharedFlow<TrustlyBankSession> resultChannel;
    public final SharedFlow<Object> resultFlow;
    public final LiveData<Boolean> combinedState;

    public TrustlyPaymentViewModel() {
        TrustlyStore googlePayKeyDao = PipelineUtilsKt.requireWidget().repoProvider().trustlyStore;
        DaoCoreUseCase daoCoreUseCase = new DaoCoreUseCase(0);
        TransactionStore repository = PipelineUtilsKt.requireWidget().repoProvider().e;
        this.paymentDao = googlePayKeyDao;
        this.userUseCase = daoCoreUseCase;
        this.profileRepository = repository;
        this.confirmStateFlow = StateFlowKt.MutableStateFlow(null);
        // The invoice of the transaction being paid.
        this.processingUseCase = FlowKt.map(FlowKt.filterNotNull(this.profileRepository.getTransaction()), (transaction, c) -> ((Transaction) transaction).getInvoiceId());
        // The leading null gives combine a selection value at once, so rows can be built before
        // anything is chosen.
        Flow confirmState = FlowKt.onStart(this.confirmStateFlow, (collector, c) -> collector.emit(null, c));
        Flow paymentFlow = FlowKt.filterNotNull(this.paymentDao.getBankSessions());
        // Starting with an empty list makes the add-account row appear before saved sessions
        // arrive, e.g. no sessions yields a single-row list holding just that row.
        Flow paymentState = FlowKt.onStart(paymentFlow, (collector, c) -> collector.emit(CollectionsKt.emptyList(), c));
        // One row per saved session, the chosen one selected, and the add-account row always last.
        this.methodsState = FlowKt.combine(confirmState, paymentState, (selected, sessions, c) -> {
            List<TrustlyItem> rows = new ArrayList<>();
            for (TrustlyBankSession session : (List<TrustlyBankSession>) sessions) {
                // Selection is matched by id with equals, so a session whose id equals the chosen
                // one's is marked even if it is a different object.
                rows.add(new BankSession(session.getId(), selected != null && session.getId().equals(((TrustlyBankSession) selected).getId()), session));
            }
            rows.add(AddAccountItem.ADD);
            return rows;
        });
        // No replay and no buffer: emit suspends until subscribers take the session, and with no
        // subscriber at all the value is lost.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        Flow eventTransform = FlowKt.transformLatest(this.eventChannel, (collector, session, c) -> ProcessingFlowLambdaKt.initTrustly(collector, this, (TrustlyBankSession) session, c));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.getLazily();
        // Because sharing starts lazily, the init pipeline only begins collecting eventChannel
        // once something subscribes to eventFlow.
        this.eventFlow = FlowKt.shareIn(eventTransform, scope, started, 0);
        final Flow mappedFlow = FlowKt.map(this.eventFlow, (state, c) -> state instanceof ViewStateLoading);
        this.resultChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Same arrangement as the init pipeline: sessions on resultChannel run the finish step,
        // and a newer one cancels the previous run.
        this.resultFlow = FlowKt.shareIn(FlowKt.transformLatest(this.resultChannel, (collector, session, c) -> ProcessingFlowLambdaKt.finishTrustly(collector, this, (TrustlyBankSession) session, c)), ViewModelKt.getViewModelScope(this), started, 0);
        final Flow mappedFlow2 = FlowKt.map(this.resultFlow, (state, c) -> state instanceof ViewStateLoading);
        Flow eventState = FlowKt.onStart(mappedFlow, (collector, c) -> collector.emit(false, c));
        Flow resultState = FlowKt.onStart(mappedFlow2, (collector, c) -> collector.emit(false, c));
        // distinctUntilChanged drops repeats, e.g. init going from loading to done while finish
        // stays false turns true into false once, with no duplicate false.
        this.combinedState = FlowLiveDataConversions.asLiveData(FlowKt.distinctUntilChanged(FlowKt.combine(eventState, resultState, (first, second, c) -> (Boolean) first || (Boolean) second)));
    }

    /** An expired bank session: a new bank widget session is opened to establish it again. */
    public final Object expireSession(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return new TrustlyLaunchBlock(this, 2).run(continuation);
    }
}
