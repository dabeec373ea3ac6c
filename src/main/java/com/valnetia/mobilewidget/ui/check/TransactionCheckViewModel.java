/*
 * Holds the shared state of the transaction check flow. The constructor takes the transaction
 * store from the widget's repository provider and opens an events channel. It then builds state
 * and the cool-off flows from this view model through CheckFlowTransformKt. liveState exposes a
 * loading flag derived from state as LiveData.
 */
package com.valnetia.mobilewidget.ui.check;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

public final class TransactionCheckViewModel extends ViewModel {
    public final TransactionStore repository;
    public final RiskConfigUseCase useCase;
    public final Channel events;
    public final SharedFlow state;
    public final LiveData liveState;
    public final Flow historyRepository;
    public final Flow cache;

    public TransactionCheckViewModel() {
        TransactionStore widgetRepository = PipelineUtilsKt.requireWidget().repoProvider().e;
        RiskConfigUseCase riskConfigUseCase = new RiskConfigUseCase();
        this.repository = widgetRepository;
        this.useCase = riskConfigUseCase;
        // Capacity 0 with SUSPEND makes a rendezvous channel, so each send waits until a receiver
        // takes the element.
        this.events = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.state = CheckFlowTransformKt.cancelResults(this);
        // This must run after state is assigned, because it reads this.state; swapping the two
        // lines would pass null.
        this.liveState = FlowLiveDataConversions.asLiveData(CheckFlowTransformKt.isLoading(this.state));
        // The two derived flows each map the stored transaction independently.
        this.historyRepository = CheckFlowTransformKt.coolOffTimes(this);
        this.cache = CheckFlowTransformKt.coolOffOver(this);
    }
}
