package com.valnetia.mobilewidget.ui.payments.card_method;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardMethodViewHolder extends RecyclerView.ViewHolder {
    public CardMethodViewHolder(ViewDataBinding binding) {
        // The binding's root view becomes this holder's item view.
        super(binding.getRoot());
    }

    public abstract ViewDataBinding getBinding();
}
