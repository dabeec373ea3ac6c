package com.valnetia.mobilewidget.ui.check;

import android.content.DialogInterface;

import com.valnetia.mobilewidget.SumsubLauncher;
import com.valnetia.mobilewidget.core.ui.SwitchAction;
import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail;
import com.valnetia.mobilewidget.ui.payments.card_method.BasePaymentMethodFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared dialog click handler. The types of first and second depend on kind, and each case casts
 * them, so callers must pass the pair that case expects. (Its other kinds stand in the file of the
 * same path under src/unbuilt.)
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ConfirmClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                int resultCode = TransactionCheckActivity.RESULT_CODE;
                SumSubTokenWithEmail sumSubTokenWithEmail = (SumSubTokenWithEmail) first;
                // A null token makes the click do nothing instead of launching the SDK.
                if (sumSubTokenWithEmail != null) {
                    TransactionCheckActivity activity = (TransactionCheckActivity) second;
                    ((SumsubLauncher) activity.getSdkHolder().getValue()).launch(activity, sumSubTokenWithEmail, () -> { activity.runOnUiThread(() -> activity.viewModel.getValue().startPolling()); return Unit.INSTANCE; }, (Function0) new SwitchAction(activity, 1));
                }
                return;
            }
            // Here first is the fragment and second is the id of the card its view model removes.
            case 1:
                ((BasePaymentMethodFragment) first).getViewModel().timerLiveData.setValue((String) second);
                return;
            default:
                return;
        }
    }
}
