/*
 * Two-way-binding callback that copies text from a QuoteBinding input back into its QuoteViewModel
 * when the bound view's property changes. The first constructor passes property id 1 to the base
 * listener and takes kind from the caller. The second passes id 21 with kind 2. Each branch reads
 * the binding's current view model at call time and does nothing if the model or its target value
 * is null.
 */
package com.valnetia.mobilewidget.databinding;

import androidx.databinding.ViewDataBinding;

import com.valnetia.mobilewidget.core.ui.ChangeTrackingValue;
import com.valnetia.mobilewidget.ui.quote.QuoteViewModel;

public final class InverseListener extends ViewDataBinding.PropertyChangedInverseListener {

    // Selects the bound input written back: 0 fee input, 1 address input, otherwise currency input.
    public final int kind;

    /**
     * Binding whose inputs and view model are read on every change, not cached at construction.
     */
    public final QuoteFormBinding binding;

    public InverseListener(QuoteFormBinding binding, int kind) {
        super(1);
        this.kind = kind;
        this.binding = binding;
    }

    public InverseListener(QuoteFormBinding binding) {
        // Kind 2 falls into the default branch, which reads currencyInput.mText.
        super(21);
        this.kind = 2;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (kind) {
            case 0: {
                QuoteBinding quoteBinding = this.binding;
                String callbackArg1 = quoteBinding.feeInput.inputText;
                // The model is fetched here on each call, so a listener created before
                // setViewModel still writes to whatever model is current.
                QuoteViewModel viewModel = quoteBinding.mViewModel;
                if (viewModel != null) {
                    ChangeTrackingValue viewModelAddressInput = viewModel.addressInput;
                    if (viewModelAddressInput != null) {
                        viewModelAddressInput.setValueTracked(callbackArg1, false);
                    }
                }
                return;
            }
            case 1: {
                QuoteBinding quoteBinding = this.binding;
                String callbackArg1 = quoteBinding.addressInput.inputText;
                QuoteViewModel viewModel = quoteBinding.mViewModel;
                if (viewModel != null) {
                    ChangeTrackingValue viewModelAddressInput = viewModel.addressInput;
                    if (viewModelAddressInput != null) {
                        viewModelAddressInput.setValueTracked(callbackArg1, false);
                    }
                }
                return;
            }
            default: {
                QuoteBinding quoteBinding = this.binding;
                String callbackArg1 = quoteBinding.currencyInput.mText;
                QuoteViewModel viewModel = quoteBinding.mViewModel;
                if (viewModel != null) {
                    // Text from the currency input is written to amountInput.
                    ChangeTrackingValue viewModelAmountInput = viewModel.amountInput;
                    if (viewModelAmountInput != null) {
                        viewModelAmountInput.setValueTracked(callbackArg1, false);
                    }
                }
                return;
            }
        }
    }
}
