/*
 * Holds the invoice and refresh pipelines for a coroutine scope. Posting an invoice id to
 * stateLiveData feeds stateFlow, which runs loadInvoice for the newest id and cancels any earlier
 * load. eventFlow combines the transaction store's state with refreshTrigger and runs
 * scheduleRefresh again on every change. The constructor needs the widget to be present and starts
 * two coroutines in the given scope, so their lifetime follows that scope.
 */
package com.valnetia.mobilewidget.core.service;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.Currencies;
import com.valnetia.mobilewidget.repository.impl.TokenProvider;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.usecase.WalletBalanceUseCase;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WidgetStateHolder {
    public final TokenProvider cameraController;
    public final MutableLiveData stateLiveData;
    public final WalletBalanceUseCase usecase;
    public final org.threeten.bp.Duration duration;
    public final CoroutineScope scope;
    public final MutableLiveData refreshTrigger;
    public final Flow stateFlow;
    public final Flow eventFlow;

    public WidgetStateHolder(CoroutineScope scope) {
        TransactionStore w = PipelineUtilsKt.requireWidget().repoProvider().e;
        TokenProvider cameraController = PipelineUtilsKt.requireWidget().repoProvider().k;
        WalletBalanceUseCase usecase = new WalletBalanceUseCase();
        // Kept as duration for the pipelines that get this holder.
        org.threeten.bp.Duration pollInterval = Currencies.pollInterval;

        this.cameraController = cameraController;
        this.usecase = usecase;
        this.duration = pollInterval;
        this.scope = scope;

        // A StateFlow always has a value, so it takes part in the combine at once.
        MutableStateFlow cachedBalanceFlow = w.getTransaction();
        // Starts with Unit so that combine, which waits for every source to emit once, can emit as
        // soon as the transaction state is known.
        this.refreshTrigger = new MutableLiveData(Unit.INSTANCE);
        // Starts with no value, so stateFlow emits nothing until an invoice id is posted.
        this.stateLiveData = new MutableLiveData();

        Flow stateLiveDataFlow = FlowLiveDataConversions.asFlow(this.stateLiveData);
        // transformLatest cancels the running loadInvoice when a new id arrives, so only the
        // latest id's result is delivered.
        this.stateFlow = FlowKt.transformLatest(
                stateLiveDataFlow,
                TransactionRefreshKt.loadInvoice(this)
        );

        Flow refreshTriggerFlow = FlowLiveDataConversions.asFlow(this.refreshTrigger);

        ResultMapper refreshCombiner = new ResultMapper(0);

        // Any new transaction state or refresh post cancels the pending scheduleRefresh and starts
        // a new one.
        this.eventFlow = FlowKt.transformLatest(
                FlowKt.combine(cachedBalanceFlow, refreshTriggerFlow, refreshCombiner),
                TransactionRefreshKt.scheduleRefresh(this)
        );

        // Both coroutines start at construction and end when scope is cancelled; the 0 and 1 give
        // TimerFlowCollector a separate mode each.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimerFlowCollector(this, 0));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimerFlowCollector(this, 1));
    }
}
