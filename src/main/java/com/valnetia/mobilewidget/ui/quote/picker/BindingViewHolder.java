/*
 * RecyclerView holder base whose item view is the root of a data-binding layout; subclasses return
 * that binding from getBinding.
 */
package com.valnetia.mobilewidget.ui.quote.picker;

import androidx.databinding.ViewDataBinding;

public abstract class BindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public abstract ViewDataBinding getBinding();
}
