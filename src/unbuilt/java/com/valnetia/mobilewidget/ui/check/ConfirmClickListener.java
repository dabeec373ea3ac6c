/*
 * Routes a dialog button click by kind to one of three actions. Kind 2 calls launch2 on the
 * processing fragment's helper with its activity, the token and two callbacks built on the
 * fragment; kind 3 and every other kind forward the click. The general constructor takes any kind
 * with untyped arguments. The second constructor fixes kind 2 and types its arguments, so the
 * casts in onClick cannot fail for it.
 */
package com.valnetia.mobilewidget.ui.check;

import android.content.DialogInterface;

import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail;
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingCallback;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingCallback2;

import java.util.List;

/**
 * Shared dialog click handler. The types of first and second depend on kind, and each case casts
 * them, so callers must pass the pair that case expects.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is kind, first, second. Swapped objects are not detected here; they fail with
     * ClassCastException only when the button is clicked.
     */
    public ConfirmClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 2: {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                PaymentProcessingFragment2 paymentProcessingFragment = (PaymentProcessingFragment2) second;
                SumSubTokenWithEmail sumSubTokenWithEmail = (SumSubTokenWithEmail) first;
                // ProcessingCallback2 keeps both the fragment and the token, while
                // ProcessingCallback keeps only the fragment.
                paymentProcessingFragment.sumSubHelper.launch2(paymentProcessingFragment.requireActivity(), sumSubTokenWithEmail, new ProcessingCallback2(paymentProcessingFragment, sumSubTokenWithEmail, 0), new ProcessingCallback(paymentProcessingFragment, 1));
                return;
            }
            // Kind 3 and the default kind forward the click, with the dialog and button index, to
            // the SDK's own handlers.
            case 3:
                com.ixrevan.sns.internal.core.presentation.android.c.a((com.ixrevan.sns.internal.core.presentation.android.f.g) first,
                        (com.ixrevan.sns.internal.core.presentation.android.c) second, dialogInterface, i);
                return;
            default:
                com.ixrevan.sns.internal.features.presentation.sumsubid.i.a((List) first,
                        (com.ixrevan.sns.internal.features.presentation.sumsubid.i) second, dialogInterface, i);
                return;
        }
    }

    /**
     * Constructor for kind 2. The fragment goes in second and the token in first, matching the
     * casts in case 2.
     */
    public ConfirmClickListener(PaymentProcessingFragment2 fragment, SumSubTokenWithEmail token) {
        this.kind = 2;
        this.second = fragment;
        this.first = token;
    }
}
