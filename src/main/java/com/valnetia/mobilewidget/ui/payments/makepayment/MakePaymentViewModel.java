/*
 * Derives the values of the make-payment screen from the stored transaction. A single eagerly
 * started StateFlow collects the repository for the view model's whole life. The two string flows
 * and the LiveData all read from it, so extra collectors do not start new repository collections.
 * Each string flow maps transactions through MappingFlowCollector in its own mode and drops null
 * results. The LiveData skips the initial null and uses mapLatest, so a newer transaction cancels
 * a mapping that is still running.
 */
package com.valnetia.mobilewidget.ui.payments.makepayment;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.model.response.PaymentDetailsSell;
import com.valnetia.mobilewidget.model.response.Transaction;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.ui.payments.card_method.MappingFlowCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class MakePaymentViewModel extends ViewModel {
    public final StateFlow<Transaction> stateFlow;
    public final Flow<String> mappedFlow;
    public final Flow<String> cachedFlow;
    public final LiveData<PaymentDetailsSell> liveData;

    public MakePaymentViewModel() {
        super();
        TransactionStore repo = PipelineUtilsKt.requireWidget().repoProvider().e;
        Flow<Transaction> stateSource = repo.getTransaction();
        // The value is null until the first non-null transaction arrives, because filterNotNull
        // applies only to the source and null is the initial value.
        this.stateFlow = FlowKt.stateIn(FlowKt.filterNotNull(stateSource), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
        Flow<String> mappedSource = FlowKt.flow((collector, continuation) -> this.stateFlow.collect(new MappingFlowCollector((FlowCollector) collector, 4), continuation));
        // distinctUntilChanged skips text equal to the last one. For example, two transactions
        // that map to the same text give one emission.
        this.mappedFlow = FlowKt.distinctUntilChanged(FlowKt.filterNotNull(mappedSource));
        // The time left before the transaction is rejected, as its text.
        Flow<String> cachedSource = FlowKt.flow((collector, continuation) -> this.stateFlow.collect(new MappingFlowCollector((FlowCollector) collector, 5), continuation));
        // There is no distinctUntilChanged here, so each distinct transaction emits its text again
        // even when the text is unchanged.
        this.cachedFlow = FlowKt.filterNotNull(cachedSource);
        // The crypto deposit that the sell is paid with.
        this.liveData = FlowLiveDataConversions.asLiveData(FlowKt.mapLatest(FlowKt.filterNotNull(this.stateFlow),
                (transaction, continuation) -> transaction.getPayment().getSellDetails()));
    }
}
