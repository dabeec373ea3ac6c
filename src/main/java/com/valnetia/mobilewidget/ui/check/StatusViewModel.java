/*
 * Takes the widget state repository and the transaction store from the widget's repo provider, and
 * creates a new WalletBalanceUseCase. Calling startPolling runs
 * CheckFlowTransformKt.pollTransaction in the view model scope. Events go out through one shared
 * flow with no replay and no buffer, stored under two field names as the same instance.
 */
package com.valnetia.mobilewidget.ui.check;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.repository.impl.WidgetStateRepository;
import com.valnetia.mobilewidget.usecase.WalletBalanceUseCase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class StatusViewModel extends ViewModel {

    public Job otherJob;

    public Job job;

    public final WidgetStateRepository widgetStateRepository;

    public final TransactionStore statusRepository;

    public final WalletBalanceUseCase repositoryDependencies;

    public final MutableSharedFlow mutableEvents;

    public final MutableSharedFlow events;

    public StatusViewModel() {
        WidgetStateRepository stateRepository = PipelineUtilsKt.requireWidget().repoProvider().widgetStateRepository;
        TransactionStore w = PipelineUtilsKt.requireWidget().repoProvider().e;
        WalletBalanceUseCase repositoryDependencies = new WalletBalanceUseCase();
        this.widgetStateRepository = stateRepository;
        this.statusRepository = w;
        this.repositoryDependencies = repositoryDependencies;
        // With zero replay and zero buffer, emit suspends until every current collector has taken
        // the value; if nobody is collecting, the value is dropped at once.
        this.mutableEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.events = this.mutableEvents;
    }

    // Launches the job unless one is already running.
    public final void startPolling() {
        Job job = this.job;
        // A finished or cancelled job no longer counts, so a later call starts a fresh poll; the
        // view model scope cancels the job when the model is cleared.
        if (job != null && job.isActive()) {
            return;
        }
        this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CheckFlowTransformKt.pollTransaction(this, continuation));
    }
}
