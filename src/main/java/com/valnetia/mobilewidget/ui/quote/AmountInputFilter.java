package com.valnetia.mobilewidget.ui.quote;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that accepts an edit only if the resulting amount text parses.
 */
public final class AmountInputFilter implements InputFilter {
    public AmountInputFilter() {
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        AmountParser amountParser = AmountParser.instance;
        // The new source range replaces the edited range of the existing text at the cursor
        // position.
        CharSequence result = new StringBuilder().append(dest, 0, dstart).append(source, start, end).append(dest, dend, dest.length()).toString();
        try {
            AmountParser.parseAmount(result.toString());
            // Returning null keeps the edit; returning an empty string drops the inserted text.
            return null;
        } catch (Exception ex) {
            // Rejects input that cannot be parsed as an amount
            return "";
        }
    }
}
