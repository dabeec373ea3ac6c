/*
 * Runs a deferred action on a payment-method fragment when invoked, and always returns Unit. Kinds
 * 0, 1 and 2 each call retry on the fragment, and any other kind sets the view model's loading
 * flag to true. StateCollector builds these as the actions of its retry dialogs.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final BasePaymentMethodFragment host;

    public ActionCallback(BasePaymentMethodFragment basePaymentMethodFragment, int i) {
        this.kind = i;
        this.host = basePaymentMethodFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        BasePaymentMethodFragment basePaymentMethodFragment = this.host;
        switch (i) {
            case 0:
                basePaymentMethodFragment.retry();
                return Unit.INSTANCE;
            case 1:
                basePaymentMethodFragment.retry();
                return Unit.INSTANCE;
            case 2:
                basePaymentMethodFragment.retry();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 2, negative ones included, lands here and only marks
                // loading; it does not retry.
                basePaymentMethodFragment.getViewModel().loadingLiveData.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
