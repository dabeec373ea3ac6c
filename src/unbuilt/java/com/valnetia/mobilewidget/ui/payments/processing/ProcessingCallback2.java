/*
 * A no-argument callback that hands the stored SumSubTokenWithEmail to handleSumSubToken on the
 * stored PaymentProcessingFragment2 each time it is invoked, then returns Unit.INSTANCE.
 */
package com.valnetia.mobilewidget.ui.payments.processing;

import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProcessingCallback2 implements Function0 {
    public final int caseIndex;
    public final PaymentProcessingFragment2 viewModel;
    public final SumSubTokenWithEmail item;

    public ProcessingCallback2(PaymentProcessingFragment2 paymentProcessingFragment2, SumSubTokenWithEmail sumSubTokenWithEmail, int n) {
        this.caseIndex = n;
        this.viewModel = paymentProcessingFragment2;
        this.item = sumSubTokenWithEmail;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the outcome does not depend on caseIndex.
        switch (this.caseIndex) {
            case 0:
                this.viewModel.handleSumSubToken(this.item);
                return Unit.INSTANCE;
            default:
                this.viewModel.handleSumSubToken(this.item);
                return Unit.INSTANCE;
        }
    }
}
