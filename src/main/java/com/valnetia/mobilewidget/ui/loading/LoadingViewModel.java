/*
 * Holds the loading screen's state. loadingState and stepState both start as ViewStateLoading, and
 * the fields ending in View refer to the same flows. Each Unit on retryChannel runs
 * CheckFlowTransformKt.loadingFlow again and cancels a run in progress, and its states are shared
 * eagerly through retryEvents. pollJob and timeoutJob are mutable handles that stay null until
 * assigned.
 */
package com.valnetia.mobilewidget.ui.loading;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.Idle;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.repository.impl.WidgetStateRepository;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransformKt;
import com.valnetia.mobilewidget.ui.style.WidgetStyle;
import com.valnetia.mobilewidget.usecase.PaymentUseCase;
import com.valnetia.mobilewidget.usecase.WidgetUseCase;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Tracks loading and step state for the loading screen, and runs retries received on retryChannel.
 * (The first commit's fields over foreign merged classes stand in the file of the same path under src/unbuilt.)
 */
public final class LoadingViewModel extends ViewModel {

    public Job pollJob;

    public Job timeoutJob;

    public final WidgetUseCase mapper;

    public final Idle clock;

    public final long timeoutMillis;

    public final CoroutineScope ioScope;

    public final PaymentUseCase loader;

    public final WidgetStyle widgetStyle;

    public final MutableStateFlow<ViewState> loadingState;

    public final MutableStateFlow<ViewState> loadingStateView;

    public final MutableStateFlow<ViewState> stepState;

    public final MutableStateFlow<ViewState> stepStateView;

    public final MutableSharedFlow<Unit> retryChannel;

    public final SharedFlow<ViewState> retryEvents;

    public LoadingViewModel() {
        WidgetUseCase mapper = new WidgetUseCase();
        Idle clock = Idle.INSTANCE;
        // A timeout of one second, stored in milliseconds, gives 1000.
        long timeoutMillis = TimeUnit.SECONDS.toMillis(1L);
        CoroutineScope ioScope = PipelineUtilsKt.requireWidget().getIoScope();
        PaymentUseCase loader = new PaymentUseCase();
        // All dependencies come from the widget through requireWidget, which must be set up first.
        WidgetStateRepository widgetStateRepository = PipelineUtilsKt.requireWidget().repoProvider().widgetStateRepository;
        this.mapper = mapper;
        this.clock = clock;
        this.timeoutMillis = timeoutMillis;
        this.ioScope = ioScope;
        this.loader = loader;
        // The style is read once from the repository's current value, so later style changes are
        // not seen by this view model.
        this.widgetStyle = (WidgetStyle) widgetStateRepository.stateFlow.getValue();
        this.loadingState = StateFlowKt.MutableStateFlow(ViewStateLoading.INSTANCE);
        // The View fields alias the mutable flows, so a write through either name is seen through
        // both.
        this.loadingStateView = this.loadingState;
        this.stepState = StateFlowKt.MutableStateFlow(ViewStateLoading.INSTANCE);
        this.stepStateView = this.stepState;
        // Replay 0 with one buffered slot and DROP_OLDEST means tryEmit never fails, and if
        // several retries arrive before the pipeline takes them, only the newest is kept.
        this.retryChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        // Each retry resolves the step of the stored transaction again.
        this.retryEvents = FlowKt.shareIn(FlowKt.transformLatest(this.retryChannel,
                (collector, unit, continuation) -> FlowKt.emitAll(collector, CheckFlowTransformKt.loadingFlow(this), continuation)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 0);
    }
}
