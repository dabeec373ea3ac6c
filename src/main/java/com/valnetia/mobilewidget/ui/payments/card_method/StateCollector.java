/*
 * Reacts to values emitted by the payment fragment's flows, with one behaviour per kind fixed at
 * construction, and returns Unit without suspending. Errors become either a retry dialog or a long
 * toast with a localized message from ErrorMessages. A ViewState carrying a created card moves the
 * host to the Google Pay processing step. Transaction statuses move the main activity to a
 * cancelled or empty step. A submit result clears or replaces the view model's selectedFlow. Each
 * retry dialog gets an ActionCallback whose invoke calls retry on the same fragment.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import android.widget.Toast;

import com.valnetia.mobilewidget.api.ApiException;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ui.ErrorMessages;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.CardCreated;
import com.valnetia.mobilewidget.model.local.GpayProcessing;
import com.valnetia.mobilewidget.model.local.NoneState;
import com.valnetia.mobilewidget.model.local.PaymentCancelled;
import com.valnetia.mobilewidget.model.response.TransactionStatus2;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One collector per flow, chosen by kind. 0 shows a retry dialog, 1 a toast, 2 handles card
 * creation, 3 transaction status, 4 the alternative payment. 5 and any other value each handle a
 * separate result. (Kinds 4 and 6 stand in the file of the same path under src/unbuilt.)
 */
public final class StateCollector implements FlowCollector {
    /**
     * Selects the case in emit. It must match the type of value the collected flow emits, because
     * each case casts obj.
     */
    public final int kind;
    public final BasePaymentMethodFragment fragment;

    public StateCollector(BasePaymentMethodFragment basePaymentMethodFragment, int i) {
        this.kind = i;
        this.fragment = basePaymentMethodFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation dVar) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;
                BasePaymentMethodFragment basePaymentMethodFragment = this.fragment;
                // The kind 0 ActionCallback calls retry on this fragment when the dialog's action
                // runs.
                basePaymentMethodFragment.showRetryDialog(error, new ActionCallback(basePaymentMethodFragment, 0));
                return Unit.INSTANCE;
            case 1:
                Throwable error2 = (Throwable) obj;
                BasePaymentMethodFragment basePaymentMethodFragment2 = this.fragment;
                // Duration 1 is Toast.LENGTH_LONG. requireContext throws if the fragment is no
                // longer attached to a context.
                Toast.makeText(basePaymentMethodFragment2.requireContext(), ErrorMessages.getErrorMessage((LocalizedStrings) basePaymentMethodFragment2.getDeferredHelper().getValue(), error2), 1).show();
                return Unit.INSTANCE;
            case 2:
                ViewState viewState = (ViewState) obj;
                // A ViewState that is neither ThrowableError nor ValueSuccess falls through both
                // branches and is ignored.
                boolean z = viewState instanceof ThrowableError;
                BasePaymentMethodFragment basePaymentMethodFragment3 = this.fragment;
                if (z) {
                    Throwable error3 = ((ThrowableError) viewState).throwable;
                    Toast.makeText(basePaymentMethodFragment3.requireContext(), ErrorMessages.getErrorMessage((LocalizedStrings) basePaymentMethodFragment3.getDeferredHelper().getValue(), error3), 1).show();
                } else if (viewState instanceof ValueSuccess) {
                    CardMethodHost cardMethodHost = basePaymentMethodFragment3.parentListener;
                    CardCreated cardCreated = (CardCreated) ((ValueSuccess) viewState).value;
                    // Both flags are false, which asks the host for no back-stack entry and no
                    // reverse animation.
                    cardMethodHost.navigateToStep(new GpayProcessing(cardCreated), false, false);
                }
                return Unit.INSTANCE;
            case 3:
                // Only ordinals 3 and 4 lead to a step, and every other status is ignored.
                // hostListener is cast to MobileWidgetMainActivity, so a host of another type
                // would throw ClassCastException.
                int iOrdinal = ((TransactionStatus2) obj).ordinal();
                BasePaymentMethodFragment basePaymentMethodFragment4 = this.fragment;
                if (iOrdinal == 3) {
                    ((MobileWidgetMainActivity) basePaymentMethodFragment4.hostListener).navigateToStep(PaymentCancelled.INSTANCE);
                } else if (iOrdinal == 4) {
                    ((MobileWidgetMainActivity) basePaymentMethodFragment4.hostListener).navigateToStep(NoneState.INSTANCE);
                }
                return Unit.INSTANCE;
            case 5:
                ViewState viewState2 = (ViewState) obj;
                boolean z2 = viewState2 instanceof ValueSuccess;
                BasePaymentMethodFragment basePaymentMethodFragment5 = this.fragment;
                if (z2) {
                    // Clears the selection (the submit that follows waits in src/unbuilt).
                    basePaymentMethodFragment5.getViewModel().selectedFlow.setValue(null);
                } else if (viewState2 instanceof ThrowableError) {
                    Throwable error4 = ((ThrowableError) viewState2).throwable;
                    // A server Conflict opens no retry dialog. Instead it puts
                    // GeneralPaymentError(1) into selectedFlow. Any other error opens a retry
                    // dialog whose kind 2 ActionCallback also calls retry.
                    if (error4 instanceof ApiException.Server.Conflict) {
                        MutableStateFlow<Object> selectedFlow = basePaymentMethodFragment5.getViewModel().selectedFlow;
                        GeneralPaymentError generalPaymentError = new GeneralPaymentError(1);
                        selectedFlow.setValue(generalPaymentError);
                    } else {
                        basePaymentMethodFragment5.showRetryDialog(error4, new ActionCallback(basePaymentMethodFragment5, 2));
                    }
                }
                return Unit.INSTANCE;
            // Kinds without a case here, including 4, return Unit and do nothing with the value.
            default:
                return Unit.INSTANCE;
        }
    }
}
