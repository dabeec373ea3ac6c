/*
 * Routes a dialog button click to one handler chosen by kind, with the target fixed at
 * construction. Kind 5 posts Unit to the errorLiveData of the fragment target's
 * ProcessingViewModel2, and the remaining kinds hand the click on.
 */
package com.valnetia.mobilewidget.ui.check;

import android.content.DialogInterface;

import androidx.lifecycle.v0;

import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingViewModel2;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView;

import kotlin.Unit;

/**
 * One dialog button handler for many screens. The target must be the type the chosen kind casts
 * to, or the click throws ClassCastException.
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second here, the reverse of ConfirmClickListener's
     * general constructor.
     */
    public ActivityDialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (this.kind) {
            // postValue hands the value to the main thread later, so observers see it after
            // onClick returns, and two clicks before delivery can reach them as one.
            case 5:
                ((ProcessingViewModel2) ((PaymentProcessingFragment2) target).viewModel.getValue()).errorLiveData.postValue(Unit.INSTANCE);
                return;
            case 7:
                // Kind 7 and the default kind hand the click to the SDK views' own handlers.
                SNSApplicantDataSelectionFieldView.h((SNSApplicantDataSelectionFieldView) target, dialogInterface, i);
                return;
            default:
                com.ixrevan.sns.internal.core.presentation.android.c.a((com.ixrevan.sns.internal.core.presentation.android.c) target,
                        dialogInterface, i);
                return;
        }
    }
}
