/*
 * Abstract RecyclerView holder made from a data binding; it uses the binding's root as the item
 * view and requires subclasses to return that binding.
 */
package com.valnetia.mobilewidget.ui.quote.picker;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public BindingViewHolder2(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
    }

    public abstract ViewDataBinding getBinding();
}
