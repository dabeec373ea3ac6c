/*
 * Wires a coroutine pipeline in the constructor. Strings set on liveData become a flow, which
 * passes through ddcFrames. sendTo then joins that flow with requestChannel and resultChannel, and
 * it runs in viewModelScope until the view model is cleared. fingerprintState is written from
 * outside, for example by BrFingerprintBridge.
 */
package com.valnetia.mobilewidget.ui.payments.ddc;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.valnetia.mobilewidget.usecase.CardPaymentUseCase;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DdcChallengeViewModel extends ViewModel {
    public final CardPaymentUseCase useCase;
    public final MutableLiveData<String> liveData;
    public final Channel<Object> requestChannel;
    public final Channel<Throwable> resultChannel;
    public final MutableStateFlow<String> fingerprintState;
    public final Channel<Object> ddcChannel;

    public DdcChallengeViewModel() {
        super();
        CardPaymentUseCase coreUseCase = new CardPaymentUseCase();
        this.useCase = coreUseCase;
        MutableLiveData<String> source = new MutableLiveData<>();
        this.liveData = source;
        // The flow is still cold here and does nothing until launchIn below collects it.
        Flow flow = DdcSessionFlowsKt.ddcFrames(this, FlowLiveDataConversions.asFlow(source));
        // Being conflated, the channel replaces an unreceived value with the next one, so only the
        // latest request waits.
        this.requestChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
        this.resultChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
        // This stays null until a fingerprint string arrives.
        this.fingerprintState = StateFlowKt.MutableStateFlow(null);
        // A rendezvous channel, unlike the two conflated channels above.
        this.ddcChannel = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
        // This line must follow the channel assignments, because sendTo is handed both fields
        // here. Cancelling viewModelScope stops the collection.
        FlowKt.launchIn(DdcSessionFlowsKt.sendTo(flow, this.requestChannel, this.resultChannel), ViewModelKt.getViewModelScope(this));
    }
}
