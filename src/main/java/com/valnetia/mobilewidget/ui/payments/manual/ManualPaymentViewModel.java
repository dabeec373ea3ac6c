/*
 * Adds bank details, the marked-as-paid flag and a second event-driven flow to the base manual
 * payment view model. It reuses the base class's cachedFlow, repo and liveData. Transactions are
 * mapped through MappingFlowCollector modes 8 and 9, and the marked-as-paid flag comes straight
 * from the repository. A Unit sent on eventChannel2 runs manualPaymentFlow, and its loading flag
 * is joined with the base loading flag by EmailCodeFlagCombiner into combinedLiveData. All flows
 * share viewModelScope and stop when the view model is cleared.
 */
package com.valnetia.mobilewidget.ui.payments.manual;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.model.response.BankDetails;
import com.valnetia.mobilewidget.model.response.Transaction;
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFlagCombiner;
import com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransformKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public class ManualPaymentViewModel extends BaseManualPaymentViewModel {
    public final RiskConfigUseCase useCase3;
    public final StateFlow<Boolean> stateFlow2;
    public final LiveData<BankDetails> liveData2;
    public final StateFlow<Boolean> flowState;
    public final Channel<Unit> eventChannel2;
    public final SharedFlow<ViewState> sharedFlow2;
    public final LiveData<Boolean> itemsLiveData;
    public final LiveData<Boolean> combinedLiveData;

    public ManualPaymentViewModel() {
        // The superclass constructor must finish first, because cachedFlow, repo and liveData
        // are read below.
        super(0);
        RiskConfigUseCase useCase = new RiskConfigUseCase();
        this.useCase3 = useCase;
        Flow<Transaction> cached = this.cachedFlow;
        SharingStarted sharing = SharingStarted.Companion.getEagerly();
        Boolean initialValue = Boolean.FALSE;
        // It starts eagerly and holds false until the first mapped value arrives.
        this.stateFlow2 = FlowKt.stateIn(FlowKt.flow((collector, continuation) -> cached.collect(new MappingFlowCollector((FlowCollector) collector, 8), continuation)),
                ViewModelKt.getViewModelScope(this), sharing, initialValue);
        // The initial value is null, so observers of liveData2 receive null before the first
        // transaction is mapped to bank details.
        this.liveData2 = FlowLiveDataConversions.asLiveData(FlowKt.stateIn(FlowKt.flow((collector, continuation) -> cached.collect(new MappingFlowCollector((FlowCollector) collector, 9), continuation)),
                ViewModelKt.getViewModelScope(this), sharing, null));
        // It starts at once with false, so the flag stays false until the repository emits.
        this.flowState = FlowKt.stateIn(this.repo.getMarkedAsPaid(), ViewModelKt.getViewModelScope(this), sharing, initialValue);
        // The capacity-1 rule matches the base eventChannel: one event can wait, and a further
        // send suspends.
        this.eventChannel2 = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
        // Each new event cancels the running manualPaymentFlow and starts a fresh one, and emitAll
        // forwards all of its states.
        Flow<ViewState> flowPipe = FlowKt.transformLatest(FlowKt.receiveAsFlow(this.eventChannel2),
                (collector, unit, continuation) -> FlowKt.emitAll(collector, CheckFlowTransformKt.manualPaymentFlow(this), continuation));
        SharingStarted sharing2 = SharingStarted.Companion.getLazily();
        // Uses Lazily and 0 like the base sharedFlow, not the Eagerly used for the state flows above.
        this.sharedFlow2 = FlowKt.shareIn(flowPipe, ViewModelKt.getViewModelScope(this), sharing2, 0);
        // The value is true while the latest state of the manual flow is ViewStateLoading.
        this.itemsLiveData = FlowLiveDataConversions.asLiveData(FlowKt.mapLatest(this.sharedFlow2, (state, continuation) -> state instanceof ViewStateLoading));
        Flow<Boolean> itemsFlow = FlowLiveDataConversions.asFlow(this.itemsLiveData);
        // A LiveData-backed flow emits nothing until the LiveData has a value, and combine waits
        // for both of its inputs. The leading false lets combinedLiveData get a value before
        // either flow has emitted.
        Flow<Boolean> combined1 = FlowKt.onStart(itemsFlow, (collector, continuation) -> collector.emit(Boolean.FALSE, continuation));
        Flow<Boolean> liveFlow = FlowLiveDataConversions.asFlow(this.liveData);
        Flow<Boolean> combined2 = FlowKt.onStart(liveFlow, (collector, continuation) -> collector.emit(Boolean.FALSE, continuation));
        EmailCodeFlagCombiner flagCombiner = new EmailCodeFlagCombiner(4);
        // For example, before any event both inputs are false from onStart, so one value is
        // computed at once. After a send to eventChannel2, the first input follows itemsLiveData.
        Flow<Boolean> combinedFlow = FlowKt.combine(combined1, combined2, (first, second, continuation) -> flagCombiner.invoke(first, second, continuation));
        // stateIn drops a value equal to the current one, so an onStart false followed by a real
        // false is emitted only once.
        this.combinedLiveData = FlowLiveDataConversions.asLiveData(FlowKt.stateIn(combinedFlow, ViewModelKt.getViewModelScope(this), sharing2, initialValue));
    }
}
