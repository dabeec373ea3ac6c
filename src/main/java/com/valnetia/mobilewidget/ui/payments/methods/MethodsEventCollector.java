/*
 * Receives items from a coroutine flow and applies them to a PaymentMethodsFragment, with
 * caseIndex choosing how each item is read. With caseIndex 0 each item is a ViewState: the
 * fragment's loading flag follows whether the state is loading, and an error state shows a short
 * toast built from the fragment's localized strings. Any other caseIndex reads each item as a
 * Throwable and hands it to the fragment's showError. Every path of emit returns Unit.INSTANCE at
 * once, never the suspension marker.
 */
package com.valnetia.mobilewidget.ui.payments.methods;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.core.ui.ErrorMessages;
import com.valnetia.mobilewidget.localization.LocalizedStrings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MethodsEventCollector implements FlowCollector {
    public final int caseIndex;
    public final PaymentMethodsFragment fragment;

    public MethodsEventCollector(PaymentMethodsFragment paymentMethodsFragment, int n) {
        this.caseIndex = n;
        this.fragment = paymentMethodsFragment;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.caseIndex) {
            default: {
                // The cast throws ClassCastException if a non-Throwable item reaches a collector
                // built with a caseIndex other than 0.
                final Throwable t = (Throwable)object;
                this.fragment.showError(t);
                final Unit instance = Unit.INSTANCE;
                return instance;
            }
            case 0: {
                final ViewState viewState = (ViewState)object;
                this.fragment.setLoading(viewState instanceof ViewStateLoading);
                if (viewState instanceof ValueSuccess) {
                    final Unit instance2 = Unit.INSTANCE;
                    return instance2;
                }
                if (viewState instanceof ThrowableError) {
                    // getActivity() is null once the fragment is detached; the toast is then
                    // skipped, though the loading flag above was already updated.
                    final FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        final String errorMessage = ErrorMessages.getErrorMessage((LocalizedStrings)this.fragment.getLocalizedStrings().getValue(), ((ThrowableError)viewState).throwable);
                        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                final Unit instance3 = Unit.INSTANCE;
                return instance3;
            }
        }
    }
}
