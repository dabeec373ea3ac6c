/*
 * Handles a button press on a dialog shown by the BridgerPay payment screen, with the mode given
 * at construction choosing the action. Mode 0 closes the screen with RESULT_CANCELED and
 * BRIDGERPAY_CANCELLED in the BRIDGERPAY_RESULT extra. Every other mode offers one Unit to the
 * view model's actionChannel, which runs the cancel-payment flow.
 */
package com.valnetia.mobilewidget.ui.payments.bridgerpay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.Unit;

public final class BridgerPayDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BridgerPayPaymentActivity activity;

    public BridgerPayDialogClickListener(BridgerPayPaymentActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        BridgerPayViewModel vm;
        BridgerPayPaymentActivity bridgerPayPaymentActivity;
        Intent resultIntent;
        switch(this.mode) {
            case 0: {
                bridgerPayPaymentActivity = this.activity;
                resultIntent = new Intent();
                resultIntent.putExtra("BRIDGERPAY_RESULT", "BRIDGERPAY_CANCELLED");
                bridgerPayPaymentActivity.setResult(Activity.RESULT_CANCELED, resultIntent);
                bridgerPayPaymentActivity.finish();
                break;
            }
            case 1: {
                bridgerPayPaymentActivity = this.activity;
                vm = bridgerPayPaymentActivity.getViewModel();
                // offer on a conflated channel never suspends. Taps that arrive before the flow
                // reads the channel merge into one pending signal.
                vm.actionChannel.offer(Unit.INSTANCE);
                break;
            }
            default: {
                bridgerPayPaymentActivity = this.activity;
                vm = bridgerPayPaymentActivity.getViewModel();
                vm.actionChannel.offer(Unit.INSTANCE);
            }
        }
    }
}
