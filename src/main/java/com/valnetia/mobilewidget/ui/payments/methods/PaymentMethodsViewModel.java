package com.valnetia.mobilewidget.ui.payments.methods;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.model.local.PaymentMethodItem;
import com.valnetia.mobilewidget.model.response.PaymentMethod;
import com.valnetia.mobilewidget.model.response.PaymentMethodsData;
import com.valnetia.mobilewidget.model.response.Request2;
import com.valnetia.mobilewidget.repository.impl.ServiceHelper;
import com.valnetia.mobilewidget.usecase.AccountUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Every state and coroutine here is started in the scope from androidx.lifecycle.v0.j(this) inside
 * the constructor, so the order of the assignments below matters for fields read by later lines.
 * (The lines of the first commit that need classes not in the build stand in the file of the same
 * path under src/unbuilt.)
 */
public final class PaymentMethodsViewModel extends ViewModel {
    public final AccountUseCase methodsUseCase;
    public final StateFlow<Boolean> feeState;
    public final StateFlow<ViewState> methodsState;
    public final StateFlow<Boolean> payoutMode;
    public final ServiceHelper repository;
    public final MutableSharedFlow<Unit> refreshEvents;
    public final MutableSharedFlow<Throwable> toastEvents;
    public final StateFlow<PaymentMethodsState> uiState;
    /** The error the user has been shown already; the list state no longer carries it. */
    private final MutableStateFlow<Throwable> shownError = StateFlowKt.MutableStateFlow(null);

    public PaymentMethodsViewModel() {
        // The constructor takes no arguments; each dependency is fetched through N.e() or created
        // here.
        AccountUseCase accountUseCase = new AccountUseCase();
        ServiceHelper serviceHelper = PipelineUtilsKt.requireWidget().repoProvider().settingsRepository;
        this.methodsUseCase = accountUseCase;
        this.repository = serviceHelper;
        final SharingStarted started = SharingStarted.Companion.getEagerly();
        // feeState starts false before the first input value is mapped.
        this.feeState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.payoutMode = FlowKt.stateIn(FlowKt.mapLatest(FlowKt.filterNotNull(PipelineUtilsKt.requireWidget().repoProvider().d.getRequest()),
                (request, continuation) -> ((Request2) request).isSellCrypto()), ViewModelKt.getViewModelScope(this), started, Boolean.FALSE);
        // Refresh and retry use separate channels so each gets its own transform:
        // EventTransformLambda case 0 for refresh, Y case 26 for retry.
        this.refreshEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.methodsState = FlowKt.stateIn(FlowKt.transformLatest(
                FlowKt.onStart(this.refreshEvents, (collector, continuation) -> collector.emit(Unit.INSTANCE, continuation)),
                (collector, event, continuation) -> new MethodsStatusFlow(0, this).invokeSuspend(collector, continuation)),
                ViewModelKt.getViewModelScope(this), started, null);
        // uiState merges the fetched methods, the picked one and the fetch's state, and shows
        // PaymentMethodsState(5, null) until the first merged value.
        this.uiState = FlowKt.stateIn(FlowKt.combine((MutableStateFlow<PaymentMethodsData>) serviceHelper.first,
                (MutableStateFlow<PaymentMethod>) serviceHelper.third, this.methodsState, this.shownError,
                (data, selected, state, shown, continuation) -> {
                    List<PaymentMethodItem> items = new ArrayList<>();
                    if (data != null) {
                        for (PaymentMethod method : data.getData()) {
                            items.add(new PaymentMethodItem(method, null, false, false, selected != null && method.getPaymentMethod().equals(selected.getPaymentMethod()), null));
                        }
                    }
                    Throwable error = state instanceof ThrowableError && ((ThrowableError) state).throwable != shown ? ((ThrowableError) state).throwable : null;
                    return new PaymentMethodsState(items, state instanceof ViewStateLoading, error);
                }), ViewModelKt.getViewModelScope(this), started, new PaymentMethodsState());
        this.toastEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    }

    /** The shown error leaves the state, so the same state does not raise the dialog again. */
    public final void resetError() {
        ViewState state = this.methodsState.getValue();
        if (state instanceof ThrowableError) {
            this.shownError.setValue(((ThrowableError) state).throwable);
        }
    }
}
