/*
 * Has the same pipeline shape as DdcChallengeViewModel, but strings set on liveData pass through
 * ddcSessions and the use case is a RiskConfigUseCase. It has no fingerprint state and no
 * rendezvous channel. The launched flow lives in viewModelScope and is cancelled when the view
 * model is cleared.
 */
package com.valnetia.mobilewidget.ui.payments.ddc;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.api.WidgetApi;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DdcViewModel extends ViewModel {
    public final RiskConfigUseCase useCase;
    public final MutableLiveData<String> liveData;
    public final Channel<Object> requestChannel;
    public final Channel<Throwable> resultChannel;

    public DdcViewModel() {
        super();
        // Built from requireWidget()'s repository provider and the shared WidgetApi instance, read
        // once at construction.
        RiskConfigUseCase riskConfigUseCase = new RiskConfigUseCase(PipelineUtilsKt.requireWidget().repoProvider().k, WidgetApi.INSTANCE);
        this.useCase = riskConfigUseCase;
        MutableLiveData<String> source = new MutableLiveData<>();
        this.liveData = source;
        Flow flow = DdcSessionFlowsKt.ddcSessions(this, FlowLiveDataConversions.asFlow(source));
        this.requestChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
        this.resultChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
        // Both channels are assigned before this call, which hands them to sendTo. Each is
        // conflated and keeps only the newest unreceived value.
        FlowKt.launchIn(DdcSessionFlowsKt.sendTo(flow, this.requestChannel, this.resultChannel), ViewModelKt.getViewModelScope(this));
    }
}
