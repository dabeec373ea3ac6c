package com.valnetia.mobilewidget.ui.payments.card_method;

import android.view.View;

import androidx.camera.camera2.pipe.graph.w;

import com.valnetia.mobilewidget.databinding.CardMethodFormBinding;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Click handler for the saved-card CVC form. Kind 0 selects the card, 1 handles the delete icon,
 * and any other value submits the CVC.
 */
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
                CardItem cardItem = cardMethodFormBinding.uiState;
                // Taps on an expired card are ignored.
                if (!cardItem.expired) {
                    ((Function1) paymentMethodsAdapter.onCardSelected).invoke(cardItem);
                    break;
                }
                break;
            case 1:
                ((Function1) paymentMethodsAdapter.onPayoutSelected).invoke(cardMethodFormBinding.uiState.id);
                break;
            default:
                String string = StringsKt.H0(String.valueOf(cardMethodFormBinding.cardNumberInput.getInput())).toString();
                // Fewer than 3 characters shows the localized invalid-CVC error and submits
                // nothing.
                if (string.length() < 3) {
                    String text = paymentMethodsAdapter.localeManager.translate("mobsdk.payment_details_invalid_cvc");
                    cardMethodFormBinding.cardNumberInput.showError(text, true);
                    break;
                } else {
                    w graphActionInvoker = paymentMethodsAdapter.paymentGraph;
                    // With no paymentGraph set, a valid CVC is silently dropped.
                    if (graphActionInvoker != null) {
                        graphActionInvoker.invoke(cardMethodFormBinding.uiState.id, string);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Always kind 1, the delete-icon action.
     */
    public CvcClickListener(PaymentMethodsAdapter paymentMethodsAdapter, CardMethodFormBinding cardMethodFormBinding) {
        this.kind = 1;
        this.viewModel = paymentMethodsAdapter;
        this.binding = cardMethodFormBinding;
    }
}
