package com.valnetia.mobilewidget.ui.payments.apmpayout;

import androidx.recyclerview.widget.t0;

import com.valnetia.mobilewidget.databinding.DividerRowBinding;

/**
 * Keeps the divider row binding; the row's view is the binding's root.
 */
public final class PayoutOptionViewHolder extends t0 {
    public final DividerRowBinding binding;

    public PayoutOptionViewHolder(DividerRowBinding dividerRowBinding) {
        super(dividerRowBinding.getRoot());
        this.binding = dividerRowBinding;
    }
}
