/*
 * Routes one click listener type to a view helper chosen by the action number passed at
 * construction, so many views can reuse the same class.
 */
package com.valnetia.mobilewidget.ui.emailcode;

import android.view.View;

import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardActivity;
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressPickerActivity;
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyPickerActivity;
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyPickerActivity;

public final class EmailCodeClickDelegate implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Actions 0 and 1 and any number outside 0 to 8 all call requestFocus; a new action needs
        // its own case before default, or it falls into focusing.
        switch (this.action) {
            case 0:
                ViewExtKt.requestFocus(v);
                return;
            case 1:
                ViewExtKt.requestFocus(v);
                return;
            case 2:
                MobileWidgetMainActivity.applyStatusBarInsets(v);
                return;
            case 3:
                MobileWidgetMainActivity.applyNavigationBarInsets(v);
                return;
            case 4:
                AddCardActivity.clickGuard(v);
                return;
            case 5:
                AddCardActivity.touchGuard(v);
                return;
            case 6:
                BillingAddressPickerActivity.hideKeyboard(v);
                return;
            case 7:
                CryptoCurrencyPickerActivity.hideKeyboard(v);
                return;
            case 8:
                FiatCurrencyPickerActivity.hideKeyboard(v);
                return;
            default:
                ViewExtKt.requestFocus(v);
                return;
        }
    }

    /**
     * The number is stored unchecked; an unknown one only reaches the default branch.
     */
    public EmailCodeClickDelegate(int i) {
        action = i;
    }

    /**
     * Fixed for the listener's life, so one instance always runs the same helper.
     */
    public final int action;
}
