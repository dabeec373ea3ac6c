/*
 * Base holder for transaction history rows; it holds the binding's root view, and each subclass
 * exposes its binding for onBindViewHolder.
 */
package com.valnetia.mobilewidget.ui.menu.transactions;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {

    public abstract ViewDataBinding getBinding();

    public TransactionHistoryViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }
}
