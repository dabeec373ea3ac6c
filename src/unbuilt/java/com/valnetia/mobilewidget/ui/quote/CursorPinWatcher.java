/*
 * Text watcher that moves the cursor to the end of the text after each edit. Mode 0 acts on the
 * amount input and any other mode on the memo input. It does so only while that input has focus
 * and the fragment's flag for it is set: isKeyboardVisible for the amount, isInputFocused for the
 * memo. The other two callbacks do nothing.
 */
package com.valnetia.mobilewidget.ui.quote;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnetia.mobilewidget.databinding.QuoteBinding;

public final class CursorPinWatcher implements TextWatcher {
    public final int mode;
    public final AbstractQuoteFragment fragment;
    public final QuoteBinding binding;

    @Override
    public void afterTextChanged(Editable editable) {
        // Keeps the cursor at the end of the edited input while it has focus
        switch (mode) {
            case 0:
                if (fragment.isKeyboardVisible && binding.amountInput.hasFocus()) {
                    // Selecting at the text length puts the cursor after the last character, for
                    // example at 5 for "12.50".
                    binding.amountInput.setSelection(binding.amountInput.length());
                }
                return;
            default:
                if (fragment.isInputFocused && binding.memoInput.hasFocus()) {
                    binding.memoInput.setSelection(binding.memoInput.length());
                }
                return;
        }
    }


    public CursorPinWatcher(QuoteBinding binding, AbstractQuoteFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        return;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
