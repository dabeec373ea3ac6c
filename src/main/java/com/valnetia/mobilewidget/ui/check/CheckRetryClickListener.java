/*
 * Handles the retry button of dialogs on the transaction check screen, working on the activity's
 * status view model. Kind 1 replaces the running collection of check states with a fresh one. Kind
 * 0 and any other kind restart polling.
 */
package com.valnetia.mobilewidget.ui.check;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

public final class CheckRetryClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TransactionCheckActivity activity;

    public CheckRetryClickListener(TransactionCheckActivity transactionCheckActivity, int i) {
        this.kind = i;
        this.activity = transactionCheckActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TransactionCheckActivity activity = this.activity;
        // Kind 0 and the default branch both call startPolling, so an unexpected kind still
        // retries.
        switch (this.kind) {
            case 0:
                ((StatusViewModel) activity.viewModel.getValue()).startPolling();
                return;
            case 1: {
                // Cancels the running job and restarts observing the repository state.
                StatusViewModel statusViewModel = (StatusViewModel) activity.viewModel.getValue();
                Job job = statusViewModel.otherJob;
                // The old job is cancelled first so that it does not keep emitting into
                // mutableEvents beside the new collection.
                if (job != null) {
                    job.cancel(null);
                }
                // launchIn returns the new Job, which is stored in otherJob so that the next retry
                // can cancel it.
                statusViewModel.otherJob = FlowKt.launchIn(FlowKt.onEach(CheckFlowTransformKt.checkStates(statusViewModel),
                        (state, continuation) -> statusViewModel.mutableEvents.emit(state, continuation)),
                        ViewModelKt.getViewModelScope(statusViewModel));
                return;
            }
            default:
                ((StatusViewModel) activity.viewModel.getValue()).startPolling();
                return;
        }
    }
}
