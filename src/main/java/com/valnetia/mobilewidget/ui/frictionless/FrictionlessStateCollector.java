/*
 * Collects ViewState values for TransactionDetailsFragment, with behaviour chosen by id. Id 0
 * reports a successful state to the globally registered PaymentInitiatedListener, and any other id
 * moves the host to NoneState on success. Both branches show a ThrowableError as a localized
 * message in the fee text. Both ignore every other state, and each call returns Unit.
 */
package com.valnetia.mobilewidget.ui.frictionless;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ValnetiaWidgetManager;
import com.valnetia.mobilewidget.PaymentInitiatedListener;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ui.ErrorMessages;
import com.valnetia.mobilewidget.databinding.FrictionlessBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.NoneState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FrictionlessStateCollector implements kotlinx.coroutines.flow.FlowCollector<ViewState> {
    public final int id;
    public final TransactionDetailsFragment fragment;

    public FrictionlessStateCollector(TransactionDetailsFragment transactionDetailsFragment, int i) {
        this.id = i;
        this.fragment = transactionDetailsFragment;
    }

    @Override
    public final Object emit(ViewState obj, Continuation<? super Unit> dVar) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        TransactionDetailsFragment transactionDetailsFragment = this.fragment;
        ViewState viewState = (ViewState) obj;
        switch (i) {
            case 0:
                if (viewState instanceof ValueSuccess) {
                    // The listener is a static field and may be unset, in which case success is
                    // silently ignored.
                    PaymentInitiatedListener paymentInitiatedListener = ValnetiaWidgetManager.paymentInitiatedListener;
                    if (paymentInitiatedListener != null) {
                        paymentInitiatedListener.onPaymentInitiated();
                    }
                } else if (viewState instanceof ThrowableError) {
                    Throwable cause = ((ThrowableError) viewState).throwable;
                    // The binding is read only while the fragment has a view, so an error that
                    // arrives after the view is destroyed changes nothing.
                    FrictionlessBinding frictionlessBinding = transactionDetailsFragment.getView() == null ? null : transactionDetailsFragment.getBinding();
                    if (frictionlessBinding != null) {
                        // The message is chosen from the throwable and the current localized
                        // strings, and the cast expects getLocalizedStrings to hold a
                        // LocalizedStrings value.
                        String errorMessage = ErrorMessages.getErrorMessage((LocalizedStrings) transactionDetailsFragment.getLocalizedStrings().getValue(), cause);
                        MaterialTextView textView = frictionlessBinding.feeText;
                        textView.setText(errorMessage);
                        // 0 is View.VISIBLE, so the fee text is reused to show the error.
                        textView.setVisibility(0);
                    }
                }
                return unit;
            default:
                // Any other id navigates to NoneState on success.
                if (viewState instanceof ValueSuccess) {
                    FrictionlessNavigation frictionlessNavigation = transactionDetailsFragment.getParentListener();
                    // NoneState is opened without adding to the back stack and without the reverse
                    // animation.
                    frictionlessNavigation.navigateToStep(NoneState.INSTANCE, false, false);
                } else if (viewState instanceof ThrowableError) {
                    Throwable cause2 = ((ThrowableError) viewState).throwable;
                    // This is the same view check and error display as in the id 0 branch.
                    FrictionlessBinding frictionlessBinding2 = transactionDetailsFragment.getView() == null ? null : transactionDetailsFragment.getBinding();
                    if (frictionlessBinding2 != null) {
                        String errorMessage2 = ErrorMessages.getErrorMessage((LocalizedStrings) transactionDetailsFragment.getLocalizedStrings().getValue(), cause2);
                        MaterialTextView textView2 = frictionlessBinding2.feeText;
                        textView2.setText(errorMessage2);
                        textView2.setVisibility(0);
                    }
                }
                return unit;
        }
    }
}
