/*
 * Wires the quote state into timed flows. Posting to retryTrigger runs refreshQuote, keeping only
 * the latest run. combinedFlow joins the transaction state, the pending and active quotes and
 * refreshTrigger, then runs the countdown with a one-minute poll interval and drops repeated equal
 * outputs. The class also exposes an event channel, the widget's banned state and a screenState
 * that starts from an empty QuoteTimerData. The constructor needs the widget to be present and
 * starts two collector coroutines in the chosen scope.
 */
package com.valnetia.mobilewidget.core.service;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.repository.impl.QuoteStore;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.usecase.WalletUseCase;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WidgetViewModel {
    public final Channel eventChannel;
    public final WalletUseCase paymentUseCase;
    public final MutableStateFlow screenState;
    public final CoroutineScope scope;
    public final org.threeten.bp.Duration timeout;
    public final Flow stateFlow;
    public final MutableStateFlow bannedState;
    public final com.valnetia.mobilewidget.core.Idle networkMonitor;
    public final MutableLiveData retryTrigger;
    public final MutableLiveData refreshTrigger;
    public final Flow combinedFlow;

    /**
     * Bit 128 of i chooses the scope: i = 0 keeps the given scope, and i = 128 or i = 129 replace
     * it with a new one. Other bits are not read.
     */
    public WidgetViewModel(CoroutineScope scope, int i) {
        WalletUseCase paymentUseCase = new WalletUseCase();
        TransactionStore w = PipelineUtilsKt.requireWidget().repoProvider().e;
        QuoteStore tinkAeadCipher = PipelineUtilsKt.requireWidget().repoProvider().quoteRepository;
        // The one-minute interval feeds the countdown, and the one-second timeout is stored in
        // timeout.
        org.threeten.bp.Duration pollInterval = org.threeten.bp.Duration.ofMinutes(1);
        org.threeten.bp.Duration timeout = org.threeten.bp.Duration.ofSeconds(1);
        if ((i & 128) != 0) {
            Job job = SupervisorKt.SupervisorJob(null);
            // The new scope uses a SupervisorJob, so one failing child does not cancel the others,
            // and runs on Main.immediate.
            scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
        }
        com.valnetia.mobilewidget.core.Idle idle = com.valnetia.mobilewidget.core.Idle.INSTANCE;

        this.paymentUseCase = paymentUseCase;
        this.networkMonitor = idle;
        this.timeout = timeout;
        this.scope = scope;
        // Starts with Unit so the four-way combine gets its first value from this source straight
        // away.
        this.refreshTrigger = new MutableLiveData(Unit.INSTANCE);

        MutableStateFlow networkQueryState = w.getTransaction();
        // Passes the transaction state on only when the key chosen by the selector changes.
        Flow mappedState = FlowKt.distinctUntilChangedBy(networkQueryState,
                new com.google.firebase.firestore.pipeline.evaluation.w(2));
        // Starts with no value, so stateFlow stays idle until something is posted here.
        this.retryTrigger = new MutableLiveData();

        Flow banned = FlowLiveDataConversions.asFlow(this.retryTrigger);

        // Each post cancels the refreshQuote run still in progress and starts a new one.
        this.stateFlow = FlowKt.transformLatest(
                banned,
                QuoteRefreshKt.refreshQuote(this)
        );

        StateFlow activeStateFlow = FlowKt.asStateFlow(tinkAeadCipher.getActiveQuote());
        StateFlow pendingStateFlow = FlowKt.asStateFlow(tinkAeadCipher.getPendingQuote());

        // Создание каналов событий
        Channel channel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        // With the default buffered capacity, senders suspend once the buffer is full instead of
        // dropping events.
        this.eventChannel = channel;

        // Подключение к состояния забанненности
        this.bannedState = PipelineUtilsKt.requireWidget().isUserBanned();

        // Initial screen state that holds until the collectors write a new one.
        this.screenState = StateFlowKt.MutableStateFlow(new QuoteTimerData("", 0L, false, false, false));

        // Merges the mapped state, the pending and active flows, and refreshTrigger, then hands
        // them to the countdown together with pollInterval. Posting to refreshTrigger
        // re-runs the pipeline.
        Flow combinedFlow = FlowKt.distinctUntilChanged(FlowKt.transformLatest(
                FlowKt.combine(
                        mappedState,
                        pendingStateFlow,
                        FlowKt.asStateFlow(tinkAeadCipher.getActiveQuote()),
                        FlowLiveDataConversions.asFlow(this.refreshTrigger),
                        new TripleCombiner()
                ),
                QuoteRefreshKt.countdown(this, pollInterval)
        ));
        this.combinedFlow = combinedFlow;

        // Both collectors start at construction and stop when scope is cancelled; 0 and 1 select
        // their mode.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectorCoroutine(this, 0));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectorCoroutine(this, 1));
    }
}
