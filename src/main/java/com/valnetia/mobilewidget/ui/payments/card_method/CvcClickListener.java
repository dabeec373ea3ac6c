/*
 * Handles clicks inside a saved-card form whose CVC field is the cardNumberInput view, and
 * forwards them to callbacks held on the PaymentMethodsAdapter. Kind 0 selects the bound card if
 * it has not expired. Kind 1 passes the card id to onPayoutSelected. Any other kind checks the
 * typed CVC and submits the id and CVC through paymentGraph. Callbacks and the bound CardItem are
 * read at click time, not at construction.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import android.view.View;

import kotlin.jvm.functions.Function2;

import com.valnetia.mobilewidget.databinding.CardMethodFormBinding;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CvcClickListener implements View.OnClickListener {
    public final CardMethodFormBinding binding;
    public final int kind;
    public final PaymentMethodsAdapter viewModel;

    public CvcClickListener(CardMethodFormBinding cardMethodFormBinding, PaymentMethodsAdapter paymentMethodsAdapter, int i) {
        this.kind = i;
        this.binding = cardMethodFormBinding;
        this.viewModel = paymentMethodsAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CardMethodFormBinding cardMethodFormBinding = this.binding;
        PaymentMethodsAdapter paymentMethodsAdapter = this.viewModel;
        switch (i) {
            case 0:
                CardItem cardItem = cardMethodFormBinding.mViewModel;
                // Expired cards are skipped, so tapping one does nothing.
                if (!cardItem.getExpired()) {
                    ((Function1) paymentMethodsAdapter.onCardSelected).invoke(cardItem);
                    break;
                }
                break;
            case 1:
                ((Function1) paymentMethodsAdapter.onPayoutSelected).invoke(cardMethodFormBinding.mViewModel.getId());
                break;
            default:
                // The text is trimmed before the length check. "  12 " becomes "12", which has
                // length 2 and shows the localized invalid-CVC error on the input layout. "123"
                // passes the check.
                String string = StringsKt.trim((CharSequence) String.valueOf(cardMethodFormBinding.cardNumberInput.getEditText().getText())).toString();
                if (string.length() < 3) {
                    String text = paymentMethodsAdapter.localeManager.translate("mobsdk.payment_details_invalid_cvc");
                    cardMethodFormBinding.cardNumberInput.getInputLayout().setError(text);
                    break;
                } else {
                    // If paymentGraph is null, a CVC that passes the check is not submitted
                    // anywhere.
                    Function2 graphActionInvoker = paymentMethodsAdapter.paymentGraph;
                    if (graphActionInvoker != null) {
                        graphActionInvoker.invoke(cardMethodFormBinding.mViewModel.getId(), string);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * This two-argument form always builds kind 1, the kind the delete icon uses.
     */
    public CvcClickListener(PaymentMethodsAdapter paymentMethodsAdapter, CardMethodFormBinding cardMethodFormBinding) {
        this.kind = 1;
        this.viewModel = paymentMethodsAdapter;
        this.binding = cardMethodFormBinding;
    }
}
