/*
 * Wraps a divider-row binding as a RecyclerView holder, using the binding's root as the item view
 * and keeping the binding for view access.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetia.mobilewidget.databinding.DividerRowBinding;

public final class PayoutOptionViewHolder extends RecyclerView.ViewHolder {
    public final DividerRowBinding binding;

    public PayoutOptionViewHolder(DividerRowBinding dividerRowBinding) {
        super(dividerRowBinding.getRoot());
        this.binding = dividerRowBinding;
    }
}
