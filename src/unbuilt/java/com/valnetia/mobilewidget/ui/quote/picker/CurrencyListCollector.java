/*
 * Pushes flow values into the fiat picker activity: mode 0 submits each list to the adapter, and
 * any other mode shows or hides the search field's end icon from a Boolean.
 */
package com.valnetia.mobilewidget.ui.quote.picker;

import com.valnetia.mobilewidget.databinding.QuotePickerBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CurrencyListCollector implements FlowCollector {
    public final FiatCurrencyPickerActivity activity;
    public final int mode;

    public CurrencyListCollector(FiatCurrencyPickerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // submitList diffs against the current list in the background and updates the rows
                // when done.
                activity.adapter.submitList((List) value);
                return Unit.INSTANCE;
            default:
                ((QuotePickerBinding) activity.requireContentView()).searchInput.setEndIconVisible((Boolean) value);
                return Unit.INSTANCE;
        }
    }
}
