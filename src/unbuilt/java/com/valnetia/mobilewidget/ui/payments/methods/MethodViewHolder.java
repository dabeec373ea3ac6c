package com.valnetia.mobilewidget.ui.payments.methods;

import androidx.recyclerview.widget.t0;

import com.valnetia.mobilewidget.databinding.ItemPaymentMethodBinding;

/**
 * Keeps the row's binding; its root is handed to the superclass as the view.
 */
public final class MethodViewHolder extends t0 {
    public final ItemPaymentMethodBinding binding;

    public MethodViewHolder(ItemPaymentMethodBinding itemPaymentMethodBinding) {
        super(itemPaymentMethodBinding.getRoot());
        this.binding = itemPaymentMethodBinding;
    }
}
