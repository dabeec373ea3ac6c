package com.valnetia.mobilewidget.ui.check;

import android.content.DialogInterface;

import androidx.lifecycle.v0;

import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.core.service.TransformFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;

import kotlinx.coroutines.A0;
import kotlinx.coroutines.flow.I0;

/**
 * Dialog button handler for the transaction check activity. Kind 1 restarts observing the
 * repository, and every other kind restarts polling.
 */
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
        switch (this.kind) {
            case 0:
                ((StatusViewModel) activity.viewModel.getValue()).startPolling();
                return;
            case 1: {
                // Cancels the running job and restarts observing the repository state.
                StatusViewModel statusViewModel = (StatusViewModel) activity.viewModel.getValue();
                // Cancelling the previous job first keeps two collectors from feeding resultFlow
                // at the same time.
                A0 job = statusViewModel.statusFlow;
                if (job != null) {
                    job.cancel(null);
                }
                I0 stateFlow = (I0) statusViewModel.repository.b_4;
                MappingFlow mappingFlow = new MappingFlow(stateFlow, 11);
                kotlinx.coroutines.flow.j distinctFlow = kotlinx.coroutines.flow.u.r(new MappingFlow2(mappingFlow, 5));
                kotlinx.coroutines.flow.internal.p transformedFlow = kotlinx.coroutines.flow.u.J(
                        new MappingFlow(distinctFlow, 2),
                        new Y(statusViewModel, null, 9));
                androidx.camera.camera2.pipe.graph.w resultCollector = new androidx.camera.camera2.pipe.graph.w(statusViewModel.resultFlow);
                // The new job is stored so that the next press can cancel it.
                statusViewModel.statusFlow = kotlinx.coroutines.flow.u.C(new TransformFlow(
                        transformedFlow, resultCollector, 15),
                        v0.j(statusViewModel));
                return;
            }
            default:
                ((StatusViewModel) activity.viewModel.getValue()).startPolling();
                return;
        }
    }
}
