/*
 * Flow collector for the bank selection fragment, one class for two flows chosen by kind. With
 * kind 0 it marks the redirect as handled; otherwise it moves the widget to another state when a
 * transaction status arrives.
 */
package com.valnetia.mobilewidget.ui.trustly;

import com.valnetia.mobilewidget.model.local.NoneState;
import com.valnetia.mobilewidget.model.local.PaymentCancelled;
import com.valnetia.mobilewidget.model.response.TransactionStatus2;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;
import com.valnetia.mobilewidget.ui.WidgetState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TrustlyEventCollector implements FlowCollector {
    // 0 marks the redirect as handled, any other value reacts to a transaction status
    public final int kind;
    public final SelectBankFragment fragment;

    public TrustlyEventCollector(SelectBankFragment selectBankFragment, int kind) {
        this.kind = kind;
        this.fragment = selectBankFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The emitted value is ignored; any emission sets the flag that the web view
                // client clears before each browser launch.
                this.fragment.redirectHandled = true;
                return Unit.INSTANCE;
            default:
                // Only ordinals 3 and 4 navigate, to PaymentCancelled and to NoneState
                // respectively; every other status leaves the screen as it is.
                int ordinal = ((TransactionStatus2) obj).ordinal();
                SelectBankFragment selectBankFragment = this.fragment;
                if (ordinal == 3) {
                    // The widget state's current value is cast to the main activity, so it must
                    // hold that activity when one of these statuses arrives.
                    MobileWidgetMainActivity value = (MobileWidgetMainActivity) (WidgetState) selectBankFragment.widgetState.getValue();
                    MobileWidgetMainActivity.navigate(value, PaymentCancelled.INSTANCE, 14);
                } else if (ordinal == 4) {
                    MobileWidgetMainActivity value = (MobileWidgetMainActivity) (WidgetState) selectBankFragment.widgetState.getValue();
                    MobileWidgetMainActivity.navigate(value, NoneState.INSTANCE, 14);
                }
                return Unit.INSTANCE;
        }
    }
}
