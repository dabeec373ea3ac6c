/*
 * Handles ViewState results for the quote fragment. A not-found server error opens the not-found
 * dialog. Any other error is shown in the error view mapped to the view model's current error key.
 * A success navigates to the step carried in its value.
 */
package com.valnetia.mobilewidget.ui.quote;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.api.ApiException;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.model.local.ParcelableBase;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;
import com.valnetia.mobilewidget.ui.WidgetEvents;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
    public final AbstractQuoteFragment fragment;

    public StateCollector(AbstractQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        ViewState state = (ViewState) value;
        if (state instanceof ThrowableError) {
            ThrowableError throwableError = (ThrowableError) state;
            if (throwableError.throwable instanceof ApiException.Server.NotFound) {
                fragment.showNotFoundDialog((ApiException.Server.NotFound) throwableError.throwable);
            } else {
                // If no view is mapped to the current key, the error is not shown anywhere.
                MaterialTextView errorView = (MaterialTextView) ((Map) fragment.errorViews.getValue()).get(fragment.getQuoteViewModel().errorKey.getValue());
                if (errorView != null) {
                    AbstractQuoteFragment.showError(fragment, errorView, throwableError.throwable);
                }
            }
        } else if (state instanceof ValueSuccess) {
            // The events value must be a MobileWidgetMainActivity for the cast below; the success
            // value is passed as the step without a null check.
            WidgetEvents events = (WidgetEvents) fragment.eventsState.getValue();
            ParcelableBase step = (ParcelableBase) ((ValueSuccess) state).value;
            MobileWidgetMainActivity.navigateToStep((MobileWidgetMainActivity) events, step, 14);
        }
        return Unit.INSTANCE;
    }
}
