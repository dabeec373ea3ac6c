/*
 * Holds the agreement screen's state: the current transaction from the shared transaction store,
 * the consent box, and the ZeroHashState the fragment renders through getState. Submitting is
 * delegated to ZeroHashFlowsKt.submitAgreement, which receives this view model and works on these
 * flows.
 */
package com.valnetia.mobilewidget.ui.zerohash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.usecase.SessionActionContinuation;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ZeroHashViewModel extends ViewModel {
    public final SessionActionContinuation refreshUseCase;
    public final StateFlow stateFlow;
    public final MutableStateFlow<Boolean> loadingFlow;
    public final MutableStateFlow<ZeroHashState> uiStateFlow;
    public Job linkState;
    public ZeroHashViewModel() {
        super();
        final TransactionStore firestoreStore;
        this.refreshUseCase = new SessionActionContinuation(4, PipelineUtilsKt.requireWidget().repoProvider().k);
        firestoreStore = PipelineUtilsKt.requireWidget().repoProvider().e;
        MutableStateFlow apiFlow = firestoreStore.getTransaction();
        // Eagerly starts collecting at construction and keeps collecting until the view model
        // scope is cancelled. stateFlow's value can therefore be read without a collector; it is
        // null until the store first emits.
        this.stateFlow = FlowKt.stateIn(apiFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
        this.loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // The screen starts with every flag false and no payload. uiStateFlow is exposed read-only
        // through getState.
        ZeroHashState initialState = new ZeroHashState(false, false, null, false);
        this.uiStateFlow = StateFlowKt.MutableStateFlow(initialState);
    }

    public final StateFlow<ZeroHashState> getState() {
        return uiStateFlow;
    }

    public final void onSubmitClick() {
        ZeroHashFlowsKt.submitAgreement(this);
    }
}
