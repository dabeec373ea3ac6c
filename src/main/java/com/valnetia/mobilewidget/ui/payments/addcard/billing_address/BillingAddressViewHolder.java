/*
 * Holds a generated card-item binding so a RecyclerView row can reach its views later; the
 * binding's root view becomes the holder's item view.
 */
package com.valnetia.mobilewidget.ui.payments.addcard.billing_address;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetia.mobilewidget.databinding.CardItemBinding;

public final class BillingAddressViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;

    public BillingAddressViewHolder(CardItemBinding cardItemBinding) {
        super(cardItemBinding.getRoot());
        this.binding = cardItemBinding;
    }
}
