/*
 * Routes each error emitted by a flow to the quote fragment's UI. An unsupported-crypto error goes
 * to the error text view mapped to its crypto direction, and a not-found server error opens the
 * fragment's not-found dialog. Any other error goes to the view mapped to the view model's current
 * error key. When the map has no view for the chosen key, the error is dropped without being
 * shown.
 */
package com.valnetia.mobilewidget.ui.quote;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.api.ApiException;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorCollector implements FlowCollector {
    public final AbstractQuoteFragment fragment;

    public ErrorCollector(AbstractQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast assumes the flow emits only Throwable values; any other value fails here with
        // ClassCastException.
        Throwable throwable = (Throwable) value;
        MaterialTextView mappedErrorTextView;
        if (throwable instanceof UnsupportedCryptoException) {
            mappedErrorTextView = (MaterialTextView) ((Map) fragment.errorViews.getValue()).get(((UnsupportedCryptoException) throwable).getCryptoDirection());
            if (mappedErrorTextView != null) {
                AbstractQuoteFragment.showError(fragment, mappedErrorTextView, throwable);
            }
        } else if (throwable instanceof ApiException.Server.NotFound) {
            fragment.showNotFoundDialog((ApiException.Server.NotFound) throwable);
        } else {
            mappedErrorTextView = (MaterialTextView) ((Map) fragment.errorViews.getValue()).get(fragment.getQuoteViewModel().errorKey.getValue());
            if (mappedErrorTextView != null) {
                AbstractQuoteFragment.showError(fragment, mappedErrorTextView, throwable);
            }
        }
        return Unit.INSTANCE;
    }
}
