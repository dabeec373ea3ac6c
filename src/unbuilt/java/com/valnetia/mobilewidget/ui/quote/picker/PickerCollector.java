/*
 * Flow collector that applies each emitted value to the crypto currency picker activity's screen;
 * one class serves two flows, chosen by kind.
 */
package com.valnetia.mobilewidget.ui.quote.picker;

import com.valnetia.mobilewidget.databinding.CurrencyPickerBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PickerCollector implements FlowCollector {
    // 0 submits the currency list, any other value toggles the input's end icon
    public final int kind;
    public final CryptoCurrencyPickerActivity activity;

    public PickerCollector(CryptoCurrencyPickerActivity cryptoCurrencyPickerActivity, int kind) {
        this.kind = kind;
        this.activity = cryptoCurrencyPickerActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CryptoCurrencyPickerActivity cryptoCurrencyPickerActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Unchecked cast: the flow collected with kind 0 must emit lists the adapter
                // accepts; submitList diffs them against the current list before updating rows.
                cryptoCurrencyPickerActivity.adapter.submitList((List) obj);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 expects a Boolean, e.g. true shows the input's end icon
                // and false hides it; another value type fails the cast.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int defaultValue = CryptoCurrencyPickerActivity.DEFAULT_VALUE;
                ((CurrencyPickerBinding) cryptoCurrencyPickerActivity.requireContentView()).inputLayout.setEndIconVisible(booleanValue);
                return Unit.INSTANCE;
        }
    }
}
