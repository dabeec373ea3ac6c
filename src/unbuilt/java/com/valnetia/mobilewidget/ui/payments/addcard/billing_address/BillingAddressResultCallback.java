/*
 * One Function1 class serves two callbacks of the billing address picker, chosen by kind. Kind 0
 * takes the chosen CodeLabelItem, returns it to the caller under "result.address_data" and
 * finishes the activity. Any other kind treats the argument as a string and posts it into the view
 * model's addressInput.
 */
package com.valnetia.mobilewidget.ui.payments.addcard.billing_address;

import android.content.Intent;

import com.valnetia.mobilewidget.model.local.CodeLabelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillingAddressResultCallback implements Function1 {
    public final int kind;
    public final BillingAddressPickerActivity activity;

    public BillingAddressResultCallback(BillingAddressPickerActivity billingAddressPickerActivity, int i) {
        this.kind = i;
        this.activity = billingAddressPickerActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BillingAddressPickerActivity billingAddressPickerActivity = this.activity;
        switch (this.kind) {
            case 0:
                CodeLabelItem addressData = (CodeLabelItem) obj;
                int i = BillingAddressPickerActivity.initMarker;
                Intent intent = new Intent();
                intent.putExtra("result.address_data", addressData);
                // -1 is Activity.RESULT_OK. setResult is called before finish so the caller
                // receives the intent.
                billingAddressPickerActivity.setResult(-1, intent);
                Unit unit = Unit.INSTANCE;
                billingAddressPickerActivity.finish();
                return unit;
            default:
                // postValue applies the string later on the main thread, so this branch may be
                // invoked from any thread.
                String it = (String) obj;
                ((BillingAddressViewModel) billingAddressPickerActivity.viewModelDelegate.getValue()).addressInput.postValue(it);
                return Unit.INSTANCE;
        }
    }
}
