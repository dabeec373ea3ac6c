/*
 * A FlowCollector that writes each emitted string into the views of a make-payment screen,
 * localized through the fragment. Mode 0 puts the string into the title and into the top label's
 * description. Any other mode puts it into amountView as the invoice-expiry text. emit never
 * suspends and returns Unit. Because it touches views, it must be collected on the main thread.
 */
package com.valnetia.mobilewidget.ui.payments.makepayment;

import com.valnetia.mobilewidget.core.base.BaseScreenFragment;
import com.valnetia.mobilewidget.databinding.MakePaymentBaseBinding;

import kotlin.Unit;

public final class PaymentTextCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int mode;
    public final MakePaymentBaseBinding binding;
    public final MakePaymentFragment fragment;

    public PaymentTextCollector(MakePaymentBaseBinding makePaymentBaseBinding, MakePaymentFragment makePaymentFragment, int i) {
        this.mode = i;
        this.binding = makePaymentBaseBinding;
        this.fragment = makePaymentFragment;
    }

    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                // The cast fails if the collected flow emits anything other than a String.
                String str = (String) obj;
                MakePaymentBaseBinding makePaymentBaseBinding = this.binding;
                BaseScreenFragment baseScreenFragment = this.fragment;
                makePaymentBaseBinding.titleView.setText(baseScreenFragment.getLocalizedString("mobsdk.make_payment_description", str));
                makePaymentBaseBinding.topLabel.descriptionView.setText(baseScreenFragment.getLocalizedString("mobsdk.enter_wallet_field_title_fmt", str));
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                MakePaymentBaseBinding makePaymentBaseBinding2 = this.binding;
                makePaymentBaseBinding2.amountView.setText(this.fragment.getLocalizedString("mobsdk.make_a_payment_invoice_expire", str2));
                return Unit.INSTANCE;
        }
    }
}
