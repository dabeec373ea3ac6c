/*
 * Routes clicks on a card list item to callbacks on the PaymentMethodsAdapter, reading the bound
 * CardItem from the binding at click time. Kind 0 selects the card unless it has expired. Kind 1
 * passes the card id to onPayoutSelected. Any other kind passes the id to cardFormatter when that
 * is set.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import android.view.View;


import com.valnetia.mobilewidget.databinding.CardMethodBinding2;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final CardMethodBinding2 binding;
    public final int kind;
    public final PaymentMethodsAdapter viewModel;

    /**
     * This two-argument constructor always yields kind 0, while the three-argument one accepts any
     * kind.
     */
    public ItemClickListener(CardMethodBinding2 binding, PaymentMethodsAdapter paymentMethodsAdapter) {
        this.kind = 0;
        this.binding = binding;
        this.viewModel = paymentMethodsAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CardMethodBinding2 cardMethodBinding2 = this.binding;
        PaymentMethodsAdapter paymentMethodsAdapter = this.viewModel;
        switch (i) {
            case 0:
                CardItem cardItem = cardMethodBinding2.mViewModel;
                // An expired card is not passed to onCardSelected, so the click has no effect.
                if (!cardItem.getExpired()) {
                    ((Function1) paymentMethodsAdapter.onCardSelected).invoke(cardItem);
                    break;
                }
                break;
            case 1:
                ((Function1) paymentMethodsAdapter.onPayoutSelected).invoke(cardMethodBinding2.mViewModel.getId());
                break;
            default:
                // A null cardFormatter turns this click into a no-op.
                Function1 resultCallback = paymentMethodsAdapter.cardFormatter;
                if (resultCallback != null) {
                    resultCallback.invoke(cardMethodBinding2.mViewModel.getId());
                    break;
                }
                break;
        }
    }

    public ItemClickListener(PaymentMethodsAdapter paymentMethodsAdapter, CardMethodBinding2 cardMethodBinding2, int i) {
        this.kind = i;
        this.viewModel = paymentMethodsAdapter;
        this.binding = cardMethodBinding2;
    }
}
