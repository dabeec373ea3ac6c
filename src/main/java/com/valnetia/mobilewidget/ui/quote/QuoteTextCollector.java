/*
 * Pushes flow values into the quote screen's views, with kind choosing both the expected value
 * type and the target views. Kinds 0 and 2 show an item's name and currency, kinds 1 and 3 show
 * only a currency, and any other kind turns a number into an animated upward shift of the submit
 * button. Kinds share text views: titleText is written by 0 and 3, rateText by 1 and 2. Whichever
 * collector emits last therefore decides what those views show. emit never suspends and always
 * returns Unit.
 */
package com.valnetia.mobilewidget.ui.quote;

import android.widget.TextView;

import com.valnetia.mobilewidget.databinding.QuoteBinding;
import com.valnetia.mobilewidget.model.local.AddressValidation;
import com.valnetia.mobilewidget.model.local.LocalNamedItem;
import com.valnetia.mobilewidget.model.response.CurrencyProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class QuoteTextCollector implements FlowCollector {
    public final int kind;
    public final QuoteBinding binding;

    public QuoteTextCollector(QuoteBinding quoteBinding, int kind) {
        this.kind = kind;
        this.binding = quoteBinding;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        String address;
        String address2;
        switch (this.kind) {
            case 0:
                LocalNamedItem localNamedItem = (LocalNamedItem) obj;
                QuoteBinding quoteBinding = this.binding;
                TextView textView = quoteBinding.balanceText;
                // An AddressValidation item shows its display name when it has one; any other
                // item, or a null display name, falls back to getName.
                AddressValidation addressValidation = localNamedItem instanceof AddressValidation ? (AddressValidation) localNamedItem : null;
                textView.setText((addressValidation == null || (address = addressValidation.getDisplayName()) == null) ? localNamedItem.getName() : address);
                TextView textView2 = quoteBinding.titleText;
                AddressValidation addressValidation2 = localNamedItem instanceof AddressValidation ? (AddressValidation) localNamedItem : null;
                // The currency follows the same rule: the display currency code first, then
                // getCurrency.
                textView2.setText((addressValidation2 == null || (address2 = addressValidation2.getDisplayCurrencyCode()) == null) ? localNamedItem.getCurrency() : address2);
                return Unit.INSTANCE;
            case 1:
                // Only the currency is read, through the item's CurrencyProvider type.
                CurrencyProvider currencyProvider = (LocalNamedItem) obj;
                this.binding.rateText.setText(currencyProvider.getCurrency());
                return Unit.INSTANCE;
            case 2:
                LocalNamedItem localNamedItem2 = (LocalNamedItem) obj;
                QuoteBinding quoteBinding2 = this.binding;
                // Same fallbacks as kind 0, written to networkText and rateText instead.
                TextView textView3 = quoteBinding2.networkText;
                AddressValidation addressValidation3 = localNamedItem2 instanceof AddressValidation ? (AddressValidation) localNamedItem2 : null;
                textView3.setText((addressValidation3 == null || (address = addressValidation3.getDisplayName()) == null) ? localNamedItem2.getName() : address);
                TextView textView4 = quoteBinding2.rateText;
                AddressValidation addressValidation4 = localNamedItem2 instanceof AddressValidation ? (AddressValidation) localNamedItem2 : null;
                textView4.setText((addressValidation4 == null || (address2 = addressValidation4.getDisplayCurrencyCode()) == null) ? localNamedItem2.getCurrency() : address2);
                return Unit.INSTANCE;
            case 3:
                CurrencyProvider currencyProvider2 = (LocalNamedItem) obj;
                this.binding.titleText.setText(currencyProvider2.getCurrency());
                return Unit.INSTANCE;
            default:
                float floatValue = ((Number) obj).floatValue();
                // The value is negated so a positive offset lifts the button: 300 moves it 300 px
                // up over 150 ms, and 0 returns it to its laid-out place. KeyboardLayoutListener
                // subtracts this translation back out when it measures the button.
                this.binding.submitButton.animate().translationY(-floatValue).setDuration(150L).start();
                return Unit.INSTANCE;
        }
    }
}
