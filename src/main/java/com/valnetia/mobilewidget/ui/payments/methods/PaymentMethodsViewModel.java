package com.valnetia.mobilewidget.ui.payments.methods;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.model.local.PaymentMethodItem;
import com.valnetia.mobilewidget.model.response.PaymentMethod;
import com.valnetia.mobilewidget.model.response.OperationType;
import com.valnetia.mobilewidget.model.response.PaymentMethodsData;
import com.valnetia.mobilewidget.model.response.Request2;
import com.valnetia.mobilewidget.repository.impl.QuoteStore;
import com.valnetia.mobilewidget.repository.impl.RequestStore;
import com.valnetia.mobilewidget.repository.impl.ServiceHelper;
import com.valnetia.mobilewidget.usecase.AccountUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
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
        QuoteStore paymentFormRepository = PipelineUtilsKt.requireWidget().repoProvider().quoteRepository;
        RequestStore mutableInputHolder = PipelineUtilsKt.requireWidget().repoProvider().d;
        ServiceHelper serviceHelper = PipelineUtilsKt.requireWidget().repoProvider().settingsRepository;
        this.methodsUseCase = accountUseCase;
        this.repository = serviceHelper;
        final SharingStarted started = SharingStarted.Companion.getEagerly();
        final Flow<Request2> inputFlow = FlowKt.filterNotNull(mutableInputHolder.getRequest());
        Boolean initialValue = Boolean.FALSE;
        // feeState starts false before the first input value is mapped.
        this.feeState = FlowKt.stateIn(FlowKt.mapLatest(inputFlow, (request, continuation) -> request.getFlowType() == OperationType.SELL_CRYPTO), ViewModelKt.getViewModelScope(this), started, initialValue);
        // A sell request lists payout methods.
        this.payoutMode = this.feeState;
        // Refresh and retry use separate channels so each gets its own transform:
        // EventTransformLambda case 0 for refresh, Y case 26 for retry.
        this.refreshEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        final Flow<ViewState> refreshFlow = FlowKt.transformLatest(this.refreshEvents, (collector, event, continuation) -> new MethodsStatusFlow(0, this).invokeSuspend(collector, continuation));
        this.methodsState = FlowKt.stateIn(refreshFlow, ViewModelKt.getViewModelScope(this), started, null);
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
        // The coroutine starts at construction and runs in the ViewModel's scope; it receives
        // paymentFormRepository and refreshes the methods for each currency pair, the first
        // included.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FlowKt.distinctUntilChanged(FlowKt.mapLatest(FlowKt.filterNotNull(paymentFormRepository.getQuoteData()),
                        (quote, c) -> new Pair<>(quote.getCurrencyCodeFrom(), quote.getCurrencyCodeTo())))
                        .collect((pair, c) -> this.refreshEvents.emit(Unit.INSTANCE, c), continuation));
    }

    /** The shown error leaves the state, so the same state does not raise the dialog again. */
    public final void resetError() {
        ViewState state = this.methodsState.getValue();
        if (state instanceof ThrowableError) {
            this.shownError.setValue(((ThrowableError) state).throwable);
        }
    }
}
