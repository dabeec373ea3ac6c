/*
 * Base Android ViewModel that turns the transaction store, user preferences and several trigger
 * streams into LiveData, StateFlow and channels for the card method screens. In the constructor,
 * refreshTrigger emissions run a UserVerificationFlow into secondsLive, values set on
 * timerLiveData run RemoveCardLambda.removeCard into timerLive, each item on requestChannel runs
 * CheckFlowTransformKt.cardFlow into requestState, and listState runs RemoveCardLambda.loadAll
 * into uiListLive. Three collectors on viewModelScope then route the results: errors from
 * secondsLive and timerLive go to sendChannel and resultChannel, a successful secondsLive list
 * replaces listState, and each methodsFlow value is copied into selectedFlow. Field order matters
 * because the lambdas and collectors read fields assigned earlier in the constructor.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.Outcome;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.mapper.CardMethodMapper;
import com.valnetia.mobilewidget.model.response.Transaction;
import com.valnetia.mobilewidget.model.response.TransactionStatus2;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransformKt;
import com.valnetia.mobilewidget.usecase.FirestoreCoreUseCase;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Shared wiring for the card method screens. Subclasses supply method mapping, the cards LiveData
 * and card loading. (The lines of the first commit that need classes not in the build stand in the
 * file of the same path under src/unbuilt.)
 */
public abstract class CardMethodBaseViewModel extends ViewModel {
    /**
     * Built inside the constructor with FirestoreCoreUseCase(2); neither constructor lets a caller
     * pass a different one in.
     */
    public final FirestoreCoreUseCase paymentUseCase;
    public final RiskConfigUseCase cardUseCase;
    public final CardMethodMapper cardMapper;
    public final MutableLiveData<Boolean> loadingLiveData;
    /**
     * Holds the empty string until the store yields a non-null transaction. Sharing starts eagerly
     * on viewModelScope, so the mapping runs even with no observer, and mapLatest cancels the
     * mapping of a transaction that a newer one replaces.
     */
    public final StateFlow<String> titleState;
    /**
     * Starts with a fresh PaymentState; being a StateFlow, it hands that current value to the
     * collector launched at the end of the constructor as soon as collection starts.
     */
    public final MutableStateFlow<SelectableState> methodsFlow;
    /**
     * secondsLive passed through Transformations.map with w(25); it has no value until secondsLive
     * emits one.
     */
    public final LiveData<Boolean> secondsMapped;
    public final LiveData<Boolean> timerMapped;
    public final MutableStateFlow<Object> selectedFlow;
    /**
     * No replay and no extra buffer: an emit suspends until the active collector has taken the
     * value, and an emit made while nothing collects is simply lost.
     */
    public final MutableSharedFlow<kotlin.Unit> refreshTrigger;
    public final LiveData<ViewState> secondsLive;
    /**
     * Capacity -1 makes the channel conflated, so only the latest unreceived error from the
     * secondsLive pipeline is kept and a send never suspends.
     */
    public final Channel<Throwable> sendChannel;
    public final MutableLiveData<String> timerLiveData;
    public final LiveData<ViewState> timerLive;
    /**
     * Conflated like sendChannel, but it carries errors from the timerLive pipeline.
     */
    public final Channel<Throwable> resultChannel;
    /**
     * Capacity 0 makes this a rendezvous channel: each send suspends until a receiver takes the
     * value.
     */
    public final Channel eventChannel;
    /**
     * Buffers at most one pending request; a second send suspends until the upstream of
     * requestState has received the first.
     */
    public final Channel<kotlin.Unit> requestChannel;
    /**
     * Shared lazily with no replay: the cardFlow pipeline starts with the first subscriber and
     * then runs for the scope's life, and a late subscriber sees only states emitted after it
     * joined. A new request cancels a cardFlow still in progress.
     */
    public final SharedFlow<ViewState> requestState;
    /** The transaction's status, whose end states end the flow on the card screen. */
    public final Flow<TransactionStatus2> balanceLabel;
    public final MutableStateFlow<String> itemFlow;
    /**
     * Starts as an empty list and is replaced by each successful list from secondsLive; StateFlow
     * skips a value equal to the current one, so an equal list does not rerun loadAll.
     */
    public final MutableStateFlow<List<CardMethodOption>> listState;
    public final LiveData<List<CardMethodOption>> uiListLive;

    /**
     * The no-argument form resolves the transaction store and preferences through
     * PipelineUtilsKt.requireWidget() at construction, so that call must succeed before this view
     * model is created.
     */
    public CardMethodBaseViewModel() {
        this(new RiskConfigUseCase(), CardMethodMapper.instance, PipelineUtilsKt.requireWidget().repoProvider().e,
                PipelineUtilsKt.requireWidget().repoProvider().j);
    }

    public CardMethodBaseViewModel(RiskConfigUseCase cardUseCase, CardMethodMapper cardMapper, TransactionStore coreStore,
            UserPreferencesRepository userPreferences) {
        this.paymentUseCase = new FirestoreCoreUseCase(2);
        this.cardUseCase = cardUseCase;
        this.cardMapper = cardMapper;
        this.loadingLiveData = new MutableLiveData<>(Boolean.FALSE);
        // The amount to pay, "100 EUR", for the pay button.
        this.titleState = FlowKt.stateIn(FlowKt.mapLatest(FlowKt.filterNotNull(coreStore.getTransaction()),
                (transaction, continuation) -> ((Transaction) transaction).getPayment().getAmount().getAmount() + " "
                        + ((Transaction) transaction).getPayment().getAmount().getCurrency()),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), "");
        // Cold flow: each collector starts its own collection of the store's transaction, skipping
        // null values, and maps each one to its status.
        this.balanceLabel = FlowKt.mapLatest(FlowKt.filterNotNull(coreStore.getTransaction()),
                (transaction, continuation) -> ((Transaction) transaction).getTransactionStatus());
        this.methodsFlow = StateFlowKt.MutableStateFlow(new PaymentState());
        // Starts null and then mirrors methodsFlow through the last collector launched below.
        this.selectedFlow = StateFlowKt.MutableStateFlow(null);
        this.refreshTrigger = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // The same UserVerificationFlow instance handles every refresh, and it receives this
        // partly built view model.
        UserVerificationFlow load = new UserVerificationFlow(userPreferences, this);
        // transformLatest cancels a load still running when a new refresh arrives, so only the
        // latest refresh's states reach secondsLive. asLiveData runs its upstream only while the
        // LiveData is observed, and the asFlow collector launched below keeps it observed.
        this.secondsLive = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(this.refreshTrigger,
                (collector, unit, continuation) -> load.invoke((kotlinx.coroutines.flow.FlowCollector) collector, unit, continuation)));
        this.secondsMapped = (LiveData) Transformations.map((LiveData) this.secondsLive, new com.google.firebase.firestore.pipeline.evaluation.w(25));
        this.sendChannel = ChannelKt.Channel(-1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // Has no initial value, so the removal pipeline stays idle until something sets a value
        // here.
        this.timerLiveData = new MutableLiveData<>();
        // One RemoveCardLambda serves both removeCard for timerLive and loadAll for uiListLive.
        RemoveCardLambda remove = new RemoveCardLambda(this);
        this.timerLive = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(
                FlowLiveDataConversions.asFlow(this.timerLiveData),
                (collector, cardId, continuation) -> remove.removeCard(collector, cardId, continuation)));
        // timerLive passed through Transformations.map with w(26); CardMethodViewModel2 returns
        // this as its cards LiveData.
        this.timerMapped = (LiveData) Transformations.map((LiveData) this.timerLive, new com.google.firebase.firestore.pipeline.evaluation.w(26));
        this.resultChannel = ChannelKt.Channel(-1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.eventChannel = ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // Each press of the pay button asks the server for the transaction's relevant payment method.
        this.requestChannel = ChannelKt.Channel(1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.requestState = FlowKt.shareIn(FlowKt.transformLatest(FlowKt.receiveAsFlow(this.requestChannel),
                (collector, unit, continuation) -> FlowKt.emitAll(collector, CheckFlowTransformKt.cardFlow(this), continuation)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), 0);
        this.itemFlow = StateFlowKt.MutableStateFlow(null);
        this.listState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        // Runs loadAll for each listState value, starting with the initial empty list; a newer
        // list cancels an unfinished loadAll.
        this.uiListLive = FlowLiveDataConversions.asLiveData(FlowKt.transformLatest(this.listState,
                (collector, options, continuation) -> remove.loadAll((kotlinx.coroutines.flow.FlowCollector) collector, options, continuation)));
        // These collectors start after every base field is assigned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FlowLiveDataConversions.asFlow(this.secondsLive).collect(new CardMethodCollector(this, 0), continuation));
        // Only errors from timerLive matter to this collector; they go to resultChannel.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FlowLiveDataConversions.asFlow(this.timerLive).collect(new CardMethodCollector(this, 1), continuation));
        // Copies each methodsFlow value into selectedFlow, beginning with the initial
        // PaymentState.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> this.methodsFlow.collect(new CardMethodCollector(this, 2), continuation));
    }

    /**
     * Returns the rendezvous eventChannel; CardMethodViewModel2 overrides this to return its
     * conflated navigationChannel.
     */
    public Channel getEventChannel() {
        return this.eventChannel;
    }

    public abstract LiveData<Boolean> getCardsLive();

    /**
     * In CardMethodViewModel2 the boolean is handed to CardMethodMapper.mapCardMethods together
     * with the loaded list.
     */
    public abstract Outcome mapMethods(Outcome outcome, boolean z2);

    /**
     * The continuation is the load's.
     */
    public abstract Object loadCards(Continuation<? super Outcome> continuation);
}
