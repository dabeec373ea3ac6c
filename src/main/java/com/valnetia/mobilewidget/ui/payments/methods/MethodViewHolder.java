/*
 * Holds one payment-method list row for a RecyclerView, keeping the view binding and using its
 * root view as the holder's item view.
 */
package com.valnetia.mobilewidget.ui.payments.methods;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetia.mobilewidget.databinding.ItemPaymentMethodBinding;

public final class MethodViewHolder extends RecyclerView.ViewHolder {
    public final ItemPaymentMethodBinding binding;

    public MethodViewHolder(ItemPaymentMethodBinding itemPaymentMethodBinding) {
        super(itemPaymentMethodBinding.getRoot());
        this.binding = itemPaymentMethodBinding;
    }
}
