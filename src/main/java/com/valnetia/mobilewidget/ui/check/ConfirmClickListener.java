package com.valnetia.mobilewidget.ui.check;

import android.content.DialogInterface;

import com.valnetia.mobilewidget.ui.payments.card_method.BasePaymentMethodFragment;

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
            // Here first is the fragment and second is the id of the card its view model removes.
            case 1:
                ((BasePaymentMethodFragment) first).getViewModel().timerLiveData.setValue((String) second);
                return;
            default:
                return;
        }
    }
}
