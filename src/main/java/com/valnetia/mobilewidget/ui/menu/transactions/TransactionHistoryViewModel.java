/*
 * Loads the transaction history page by page and exposes it to the screen as LiveData.
 * requestRefresh posts a signal into refreshLiveData, and transformLatest turns each signal into a
 * run of transactionHistoryFlow. A coroutine in the view model's scope collects the resulting
 * states. onPageState tracks loading, error, the next page number and whether more pages remain,
 * and it pushes each loaded page into transactionsLiveData. From there, runningFold appends the
 * page to the rows so far. Errors are also sent through refreshChannel.
 */
package com.valnetia.mobilewidget.ui.menu.transactions;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.core.ui.MutableValue;
import com.valnetia.mobilewidget.model.response.TransactionHistoryPage;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransformKt;
import com.valnetia.mobilewidget.usecase.WalletRefreshUseCase;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class TransactionHistoryViewModel extends ViewModel {
    public final WalletRefreshUseCase useCase;
    /**
     * The accumulated rows, with day headers, built from every page loaded so far.
     */
    public final LiveData transactionsFlow;
    public final LiveData isEmpty;
    /**
     * Becomes false once the pages loaded cover the total count, which stops further refreshes.
     */
    public final MutableValue canRefreshState;
    public final Channel refreshChannel;
    public final Flow refreshFlow;
    public final MutableLiveData refreshLiveData;
    public final MutableValue errorState;
    public final MutableValue isLoadingState;
    public final MutableValue transactionsState;
    public final MutableLiveData transactionsLiveData;
    public final UserPreferencesRepository transactionRepository;

    public TransactionHistoryViewModel() {
        super();
        WalletRefreshUseCase walletRefreshUseCase = new WalletRefreshUseCase(0);

        UserPreferencesRepository userPreferencesRepository = PipelineUtilsKt.requireWidget().repoProvider().userPreferencesRepository;
        this.useCase = walletRefreshUseCase;
        this.transactionRepository = userPreferencesRepository;
        // The page the next refresh loads; pages count from 1.
        this.transactionsState = new MutableValue(1);
        this.canRefreshState = new MutableValue(Boolean.TRUE);
        // A conflated channel keeps only the latest unreceived error, so send never suspends and
        // an unread error is replaced by a newer one.
        this.refreshChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
        this.isLoadingState = new MutableValue(Boolean.FALSE);
        this.errorState = new MutableValue(Boolean.FALSE);
        MutableLiveData live = new MutableLiveData();
        this.transactionsLiveData = live;
        Flow liveFlow = FlowLiveDataConversions.asFlow(this.transactionsLiveData);
        List initial = CollectionsKt.emptyList();
        // Each page loaded is added to the rows so far, under its days' headers.
        this.transactionsFlow = FlowLiveDataConversions.asLiveData(FlowKt.distinctUntilChanged(
                FlowKt.runningFold(liveFlow, initial, (rows, page, continuation) -> TransactionSectionsKt.withSections((List) rows, (List) page, org.threeten.bp.LocalDate.now(com.valnetia.mobilewidget.model.ResponseMapper.zoneId.getValue()), java.util.Locale.getDefault()))));
        // The screen shows its empty state while no row is loaded.
        this.isEmpty = Transformations.map(this.transactionsFlow, rows -> ((List) rows).isEmpty());
        this.refreshLiveData = new MutableLiveData();

        Flow swipeToRefreshFlow = FlowLiveDataConversions.asFlow(this.refreshLiveData);
        // transformLatest cancels a page load still running when a new signal arrives and starts a
        // fresh one.
        this.refreshFlow = FlowKt.transformLatest(swipeToRefreshFlow,
                (collector, unit, continuation) -> FlowKt.emitAll(collector, CheckFlowTransformKt.transactionHistoryFlow(this), continuation));
        // The collection lives as long as viewModelScope and stops when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> this.refreshFlow.collect((state, cont) -> {
                    onPageState(state);
                    // An error goes to the screen, which offers a retry.
                    return state instanceof ThrowableError ? this.refreshChannel.send(((ThrowableError) state).throwable, cont) : Unit.INSTANCE;
                }, continuation));
    }

    /**
     * A loaded page goes into the list and moves the next page on; refreshing stops once every
     * transaction is loaded.
     */
    private void onPageState(Object state) {
        // Loading is true only while the state is ViewStateLoading; a success or an error clears
        // it.
        this.isLoadingState.update(state instanceof ViewStateLoading);
        if (state instanceof ValueSuccess) {
            TransactionHistoryPage page = (TransactionHistoryPage) ((ValueSuccess) state).value;
            this.errorState.update(Boolean.FALSE);
            // For example, page 2 with a page size of 20 and a total of 45 sets the next page to
            // 3, and 2*20=40<45 keeps refreshing on. After page 3, 60 is not below 45, so
            // refreshing stops.
            this.transactionsState.update(page.getCurrentPage() + 1);
            this.canRefreshState.update(page.getCurrentPage() * page.getPageSize() < page.getTotalCount());
            // setValue must run on the main thread; this collector runs in viewModelScope, which
            // uses the main dispatcher.
            this.transactionsLiveData.setValue(page.getTransactions());
        } else if (state instanceof ThrowableError) {
            this.errorState.update(Boolean.TRUE);
        }
    }

    public final void requestRefresh() {
        // A request is ignored while a load is running or once every page is loaded. postValue
        // lets callers use any thread, and several posts made before the main thread handles them
        // arrive as one.
        boolean isInProgress = ((Boolean) this.isLoadingState.getValue()).booleanValue();
        if (!((Boolean) this.canRefreshState.getValue()).booleanValue() || isInProgress) {
            return;
        }
        this.refreshLiveData.postValue(Unit.INSTANCE);
    }
}
