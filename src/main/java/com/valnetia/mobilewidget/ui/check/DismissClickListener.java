package com.valnetia.mobilewidget.ui.check;

import android.content.DialogInterface;

import com.valnetia.mobilewidget.ui.payments.bridgerpay.BridgerPayPaymentActivity;

/**
 * Shared dismiss handler. Kinds 0 to 4 only dismiss the dialog (the default kind, which delegates
 * to the identity SDK, stands in the file of the same path under src/unbuilt).
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                int resultCode = WebSumSubActivity.RESULT_CODE;
                dialogInterface.dismiss();
                return;
            }
            case 1:
                dialogInterface.dismiss();
                return;
            case 2: {
                int initialState = BridgerPayPaymentActivity.initialState;
                dialogInterface.dismiss();
                return;
            }
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
        }
    }
}
