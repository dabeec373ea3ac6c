/*
 * Watches ViewState values and opens the fragment's not-found dialog only for an error state whose
 * throwable is a not-found server exception; successes and all other errors are ignored.
 */
package com.valnetia.mobilewidget.ui.quote;

import com.valnetia.mobilewidget.api.ApiException;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ViewState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NotFoundCollector implements FlowCollector {
    public final AbstractQuoteFragment fragment;

    public NotFoundCollector(AbstractQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Values must be ViewState instances; any other type throws ClassCastException on this
        // cast.
        ViewState state = (ViewState) value;
        if (state instanceof ThrowableError) {
            ThrowableError throwableError = (ThrowableError) state;
            if (throwableError.throwable instanceof ApiException.Server.NotFound) {
                fragment.showNotFoundDialog((ApiException.Server.NotFound) throwableError.throwable);
            }
        }
        return Unit.INSTANCE;
    }
}
