/*
 * Receives ViewState results from a flow and turns them into screen actions for the code fragment.
 * The mode number picks the handler: 0 handles a verified code, any other value a navigation
 * result. In both, success moves the host activity to a step, a ThrowableError goes to the
 * fragment's handleError, and other states, such as loading, are ignored.
 */
package com.valnetia.mobilewidget.ui.emailcode;

import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.databinding.FragmentEmailCodeBinding;
import com.valnetia.mobilewidget.model.local.ParcelableBase;
import com.valnetia.mobilewidget.model.local.PaymentMethodsStep;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;
import com.valnetia.mobilewidget.ui.WidgetEvents;
import com.valnetia.mobilewidget.ui.core.InputState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.n0;

public final class EmailCodeEventCollector implements FlowCollector {

    public final Object emitVerification(ViewState viewState, Continuation continuation) {
        boolean z = viewState instanceof ValueSuccess;
        EmailCodeFragment fragment = this.fragment;
        if (z) {
            // The success value is the next step, possibly null; the pin view is set to SUCCESS
            // before any navigation.
            ParcelableBase nextStep = (ParcelableBase) ((ValueSuccess) viewState).value;
            ((FragmentEmailCodeBinding) fragment.getBinding()).pinView.setMode(InputState.SUCCESS);
            // The listener is cast to MobileWidgetMainActivity, so the host must be of that type
            // or a ClassCastException is thrown.
            EmailCodeNavigator emailCodeNavigator = (EmailCodeNavigator) fragment.listener.getValue();
            MobileWidgetMainActivity activity = (MobileWidgetMainActivity) emailCodeNavigator;
            if (nextStep != null) {
                MobileWidgetMainActivity.navigateToStep(activity, nextStep, 12);
            } else {
                n0 currentStep = N.e().getCurrentStep();
                PaymentMethodsStep verificationStep = PaymentMethodsStep.INSTANCE;
                I0 stepState = (I0) currentStep;
                stepState.m(null, verificationStep);
                activity.getSupportFragmentManager().S();
                MobileWidgetMainActivity.navigateToStep(activity, verificationStep, 14);
            }
        } else if (viewState instanceof ThrowableError) {
            fragment.handleError(((ThrowableError) viewState).throwable);
        }
        // The handler never suspends, so it returns Unit at once for every state.
        return Unit.INSTANCE;
    }

    public final Object emitNavigation(ViewState viewState, Continuation continuation) {
        boolean z = viewState instanceof ValueSuccess;
        EmailCodeFragment fragment = this.fragment;
        if (z) {
            // Here the host comes from parentCallbacks rather than listener, and must also be a
            // MobileWidgetMainActivity.
            WidgetEvents widgetEvents = (WidgetEvents) fragment.parentCallbacks.getValue();
            ParcelableBase nextStep = (ParcelableBase) ((ValueSuccess) viewState).value;
            MobileWidgetMainActivity activity = (MobileWidgetMainActivity) widgetEvents;
            MobileWidgetMainActivity.navigateToStep(activity, nextStep, 14);
        } else if (viewState instanceof ThrowableError) {
            fragment.handleError(((ThrowableError) viewState).throwable);
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 0 selects emitVerification; any other value selects emitNavigation.
     */
    public EmailCodeEventCollector(EmailCodeFragment emailCodeFragment, int i) {
        this.mode = i;
        this.fragment = emailCodeFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast to ViewState assumes the collected flow emits only ViewState values.
        switch (this.mode) {
            case 0:
                return emitVerification((ViewState) obj, continuation);
            default:
                return emitNavigation((ViewState) obj, continuation);
        }
    }

    public final int mode;
    public final EmailCodeFragment fragment;
}
