/*
 * Base RecyclerView holder built from a data binding, using the binding's root view as the item
 * view; subclasses expose the binding itself.
 */
package com.valnetia.mobilewidget.ui.trustly;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBindingViewHolder extends RecyclerView.ViewHolder {
    public BaseBindingViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
    }
}
