package com.valnetia.mobilewidget.ui.quote.picker;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.t0;

/**
 * Holder whose item view is the binding's root; subclasses expose that binding.
 */
public abstract class BindingViewHolder extends t0 {
    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public abstract ViewDataBinding getBinding();
}
